/*
 * Extracts zip, tar and gzip-compressed tar archives into a destination folder. Each entry name
 * goes through safeFile before a folder is created or a file is written. safeFile resolves the
 * name against the canonical destination and rejects any path that lands outside it. The zip
 * reader creates the destination itself. The tar readers create no parent folders, so each file's
 * folder must already exist or arrive first as a directory entry.
 */
package com.selrarel.speech_eval_sdk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.kamranzafar.jtar.TarEntry;
import org.kamranzafar.jtar.TarInputStream;

public class CompressUtil {
    public static void unzip(InputStream inputStream, String dest) throws IOException {
        File file = new File(dest);
        // Creates the destination and any missing parents, so top-level file entries can be
        // written.
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        try (ZipInputStream zin = new ZipInputStream(inputStream)) {
            ZipEntry entry;
            String entryName;
            while ((entry = zin.getNextEntry()) != null) {
                entryName = safeFile(dest, entry.getName()).getPath();
                if (entry.isDirectory()) {
                    file = new File(entryName);
                    if (!file.isDirectory()) {
                        file.mkdirs();
                    }
                } else {
                    // Append is false, so an existing file at that path is overwritten.
                    FileOutputStream fout = new FileOutputStream(entryName, false);
                    try {
                        byte[] buffer = new byte[1024];
                        int count;
                        // The zip stream reads only the current entry's data, so this loop ends at
                        // the entry boundary.
                        while ((count = zin.read(buffer)) > 0) {
                            fout.write(buffer, 0, count);
                        }
                        zin.closeEntry();
                    } finally {
                        fout.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void decompressTar(InputStream is, String dest) throws IOException {
        File folder = new File(dest);
        // File.delete removes only a file or an empty folder, so an existing folder tree is not
        // cleared.
        if(folder.exists()) {
            folder.delete();
        }
        TarEntry entry;
        TarInputStream tarInputStream = new TarInputStream(is);
        while((entry = tarInputStream.getNextEntry()) != null) {
            int count;
            byte data[] = new byte[2048];

            String fileName = safeFile(dest, entry.getName()).getPath();
            if (entry.isDirectory()) {
                File f = new File(fileName);
                f.mkdirs();
            } else {
                // No parent folders are created here, so a file entry fails unless its folder
                // exists already or came earlier as a directory entry.
                FileOutputStream fos = new FileOutputStream(fileName);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fos);
                // The loop relies on read returning -1 at the end of the current entry.
                while ((count = tarInputStream.read(data)) != -1) {
                    bufferedOutputStream.write(data, 0, count);
                }
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
        }
        tarInputStream.close();
    }

    public static void extractTarGz(String inputFilePath, String outputFolderPath) throws IOException {
        // The streams are layered as file, gzip and tar, and are closed in reverse order once
        // every entry is read.
        FileInputStream fis = new FileInputStream(inputFilePath);
        GZIPInputStream gis = new GZIPInputStream(fis);
        TarInputStream tis = new TarInputStream(gis);
        TarEntry entry;
        while ((entry = tis.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                safeFile(outputFolderPath, entry.getName()).mkdirs();
            } else {
                int count;
                byte data[] = new byte[4096];
                File destFile = safeFile(outputFolderPath, entry.getName());
                FileOutputStream fos = new FileOutputStream(destFile);
                BufferedOutputStream dest = new BufferedOutputStream(fos, 4096);
                while ((count = tis.read(data, 0, 4096)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();
            }
        }
        tis.close();
        gis.close();
        fis.close();
    }

    private static File safeFile(String dir, String name) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File f = new File(base, name).getCanonicalFile();
        // Example: dir /data/out and name ../x resolve to /data/x, which is neither the base nor
        // under the /data/out/ prefix, so it throws. The added separator also stops /data/out2
        // from passing the prefix check.
        if (!f.equals(base) && !f.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Entry outside target directory: " + name);
        }
        return f;
    }
}
