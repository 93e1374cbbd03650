/*
 * Writes and strips the standard 44-byte PCM WAV header, with all multi-byte fields in
 * little-endian order. pcmByteToWavFile wraps a whole byte array in a 16 kHz, mono, 16-bit header
 * and writes it in one go. fopen and fclose support streamed writing: fopen writes a header with
 * zero sizes, the caller appends samples, and fclose patches both sizes from the final file
 * length. removeWavHeader walks the RIFF chunks to find "data" and returns the bytes after it,
 * holding input that ends before that chunk in a static buffer across calls.
 */
package com.selrarel.speech_eval_sdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavUtils {

    /**
     * Failures are swallowed; on an exception the stream is closed and the method returns without
     * rethrowing.
     */
    public static void pcmByteToWavFile(byte[] pcmData, String filePath) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            WaveHeader wh = new WaveHeader();
            // The RIFF size excludes its own 8-byte ID and size fields, so 32000 bytes of PCM give
            // 32036.
            wh.fileLength = pcmData.length + 44 - 8;
            wh.FmtHdrLeth = 16;
            wh.BitsPerSample = 16;
            wh.Channels = 1;
            wh.FormatTag = 1;
            wh.SamplesPerSec = 16000;
            // Mono 16-bit gives a block of 1 * 16 / 8 = 2 bytes, and 2 * 16000 = 32000 bytes per
            // second.
            wh.BlockAlign = (short) (wh.Channels * wh.BitsPerSample / 8);
            wh.AvgBytesPerSec = wh.BlockAlign * wh.SamplesPerSec;
            wh.DataHdrLeth = pcmData.length;

            byte[] header = wh.getHeader();

            byte[] wavData = new byte[header.length + pcmData.length];
            System.arraycopy(header, 0, wavData, 0, header.length);
            System.arraycopy(pcmData, 0, wavData, header.length, pcmData.length);

            fos.write(wavData, 0, wavData.length);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }

    /**
     * An existing file is deleted so no stale tail survives; otherwise missing parent directories
     * are created. RandomAccessFile writes big-endian, so reverseBytes turns each field
     * little-endian. Both size fields start at 0 and must be patched by fclose.
     */
    static RandomAccessFile fopen(String path) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        } else {
            File parentFile = file.getParentFile();
            if (parentFile.exists() == false) {
                parentFile.mkdirs();
            }
        }
        RandomAccessFile stream = new RandomAccessFile(file, "rw");
        stream.writeBytes("RIFF");
        stream.writeInt(0);
        stream.writeBytes("WAVE");
        stream.writeBytes("fmt ");
        stream.writeInt(Integer.reverseBytes(16));
        stream.writeShort(Short.reverseBytes((short) 1));
        stream.writeShort(Short.reverseBytes((short) 1));
        stream.writeInt(Integer.reverseBytes(16000));
        stream.writeInt(Integer.reverseBytes(32000));
        stream.writeShort(Short.reverseBytes((short) 2));
        stream.writeShort(Short.reverseBytes((short) 16));
        stream.writeBytes("data");
        stream.writeInt(0);
        return stream;
    }

    /**
     * For example, after 32000 sample bytes the file is 32044 long: 32036 is written at offset 4
     * and 32000 at offset 40. The stream is closed even if patching throws.
     */
    static void fclose(RandomAccessFile stream) throws Exception {
        try {
            stream.seek(4); // riff chunk size
            stream.writeInt(Integer.reverseBytes((int) (stream.length() - 8)));
            stream.seek(40); // data chunk size
            stream.writeInt(Integer.reverseBytes((int) (stream.length() - 44)));
        } finally {
            stream.close();
        }
    }

    /**
     * Fields are declared in on-disk order; getHeader writes 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes.
     */
    private static class WaveHeader {
        public final char fileID[] = {'R', 'I', 'F', 'F'};
        public int fileLength;
        public char wavTag[] = {'W', 'A', 'V', 'E'};;
        public char FmtHdrID[] = {'f', 'm', 't', ' '};
        public int FmtHdrLeth;
        public short FormatTag;
        public short Channels;
        public int SamplesPerSec;
        public int AvgBytesPerSec;
        public short BlockAlign;
        public short BitsPerSample;
        public char DataHdrID[] = {'d', 'a', 't', 'a'};
        public int DataHdrLeth;

        public byte[] getHeader() throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            WriteChar(bos, fileID);
            WriteInt(bos, fileLength);
            WriteChar(bos, wavTag);
            WriteChar(bos, FmtHdrID);
            WriteInt(bos, FmtHdrLeth);
            WriteShort(bos, FormatTag);
            WriteShort(bos, Channels);
            WriteInt(bos, SamplesPerSec);
            WriteInt(bos, AvgBytesPerSec);
            WriteShort(bos, BlockAlign);
            WriteShort(bos, BitsPerSample);
            WriteChar(bos, DataHdrID);
            WriteInt(bos, DataHdrLeth);
            bos.flush();
            byte[] r = bos.toByteArray();
            bos.close();
            return r;
        }

        /**
         * Writes the low byte first, then the second byte; for example, 16 becomes 10 00 in hex.
         */
        private void WriteShort(ByteArrayOutputStream bos, int s)
                throws IOException {
            byte[] mybyte = new byte[2];
            mybyte[1] = (byte) ((s << 16) >> 24);
            mybyte[0] = (byte) ((s << 24) >> 24);
            bos.write(mybyte);
        }

        /**
         * Writes the lowest byte first; for example, 16000 (0x3E80) becomes 80 3E 00 00.
         */
        private void WriteInt(ByteArrayOutputStream bos, int n)
                throws IOException {
            byte[] buf = new byte[4];
            buf[3] = (byte) (n >> 24);
            buf[2] = (byte) ((n << 8) >> 24);
            buf[1] = (byte) ((n << 16) >> 24);
            buf[0] = (byte) ((n << 24) >> 24);
            bos.write(buf);
        }

        /**
         * Each char is written as one byte, keeping only its low 8 bits.
         */
        private void WriteChar(ByteArrayOutputStream bos, char[] id) {
            for (int i = 0; i < id.length; i++) {
                char c = id[i];
                bos.write(c);
            }
        }
    }

    /**
     * Static, so it is shared by every caller. It holds input seen so far that has not yet reached
     * the data chunk.
     */
    private static byte[] saveData;

    /**
     * Held bytes are prepended first. Input without RIFF/WAVE at the start is returned unchanged.
     * For a full header, the walk reads "fmt " at 12 with size 16, moves to 36, finds "data" and
     * returns everything from offset 44. If no data chunk is found, all bytes are held and an
     * empty array is returned.
     */
    public static byte[] removeWavHeader(byte[] data) {
        if (saveData != null) {
            byte[] tmp = new byte[data.length + saveData.length];
            System.arraycopy(saveData, 0, tmp, 0, saveData.length);
            System.arraycopy(data, 0, tmp, saveData.length, data.length);
            data  = tmp;
        }
        if (!hasWavHeader(data)) {
            return data;
        }

        int offset = 12;
        while (offset + 3 < data.length) {
            String chunkName = readString(data, offset);
            offset += 4;
            if (offset + 3 >= data.length) {
                break;
            }
            int chunkSize = readInt(data, offset);
            offset += 4;

            if ("data".equals(chunkName)) {
                data = remove(data, offset);
                saveData = null;
                return data;
            }

            // Skips the chunk body to reach the next chunk header.
            offset += chunkSize;
            if (offset >= data.length) {
                break;
            }
        }
        saveData = new byte[data.length];
        System.arraycopy(data, 0, saveData, 0, data.length);
        return new byte[0];
    }

    private static byte[] remove(byte[] data, int size) {
        byte[] tmp = new byte[data.length - size];
        System.arraycopy(data, size, tmp, 0, data.length - size);
        return tmp;
    }

    private static boolean hasWavHeader(byte[] data) {
        String fileID = readString(data, 0);
        if (!"RIFF".equals(fileID)) {
            return false;
        }
        String wavTag = readString(data, 8);
        if (!"WAVE".equals(wavTag)) {
            return false;
        }
        return true;
    }

    /**
     * Assembles a little-endian int, masking each byte to avoid sign extension.
     */
    private static int readInt(byte[] data, int offset) {
        int n = ((data[offset + 3] & 0xff) << 24) | ((data[offset + 2] & 0xff) << 16) | ((data[offset + 1] & 0xff) << 8) | (data[offset + 0] & 0xff);
        return n;
    }

    private static String readString(byte[] data, int offset) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            stringBuilder.append((char) data[offset + i]);
        }
        return stringBuilder.toString();
    }

}
