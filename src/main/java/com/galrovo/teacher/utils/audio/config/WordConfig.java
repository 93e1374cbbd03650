/*
 * Turns speech-assessment result JSON into display data: colored title text, lists of phonetic
 * symbols with stress marks, and per-word or per-sentence score lists. Every public method reads
 * the same shape, a top-level "result" object holding a "details" array, and most use only the
 * first entry for single words. Phone codes in the result are swapped for display symbols through
 * the map built by getMapJSONObject, which is rebuilt on every call. getWordsPhoneList calls
 * getWordsStressList and merges its output, so the two must keep emitting the same bracket and
 * separator texts.
 */
package com.galrovo.teacher.utils.audio.config;

import android.util.Log;

import com.google.gson.Gson;
import com.galrovo.teacher.bean.audio.StressCode;
import com.galrovo.teacher.bean.audio.WordCode;
import com.galrovo.teacher.bean.audio.sentence.SentenceCode;
import com.galrovo.teacher.bean.audio.sentence.SentenceRealTimeEntity;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.audio.JSONUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：评测结果解析 </br>
 */

public class WordConfig {

    /**
     * 下方标题，流式显示颜色
     */
    public static String getTitleText(JSONObject data) {
        // Colors each character of details[0].char by the phone whose phid matches its position. A
        // score of -1 uses the gray format, below 60 red, above 85 green, and 60 to 85 gray again.
        // For example, 50 gives red, 72 gray and 90 green.
        StringBuilder sb = new StringBuilder();
        if (data.has("result")) {
            JSONObject result = JSONUtils.getJsonObject(data, "result");
            JSONObject details = JSONUtils.getJsonObject(JSONUtils.getJsonArray(result, "details"), 0);
            // With no details or no phone array, the result is empty rather than uncolored text.
            if (details == null || !details.has("phone")) {
                return sb.toString();
            }
            String text = JSONUtils.getString(details, "char");
            JSONArray phone = JSONUtils.getJsonArray(details, "phone");
            int len = phone.length();
            // For each character, scans all phones for the one with phid equal to i + 1. This is
            // quadratic, but phone arrays are word-sized.
            for (int i = 0; i < text.length(); i++) {
                String str = String.valueOf(text.charAt(i));
                boolean isMatch = false;
                for (int j = 0; j < len; j++) {

                    JSONObject wordObj = JSONUtils.getJsonObject(phone, j);
                    int phid = JSONUtils.getInt(wordObj, "phid");
                    int score = JSONUtils.getInt(wordObj, "score");
                    //phid 从 1 开始
                    if (i == phid - 1) {
                        if(score == -1){
                            sb.append(String.format(ColorConfig.mGrayFormat, str));
                        }else if (score<60){
                            sb.append(String.format(ColorConfig.mRedFormat, str));
                        } else if (score > 85) {
                            sb.append(String.format(ColorConfig.mGreenFormat, str));
                        } else {
                            sb.append(String.format(ColorConfig.mGrayFormat, str));
                        }
                        isMatch = true;
                        break;
                    }
                }
                // Characters with no matching phone still appear, in the gray format, so the
                // output keeps every character of the text.
                if(!isMatch){
                    sb.append(String.format(ColorConfig.mGrayFormat, str));
                }
            }
        }
        return sb.toString();
    }

    /**
     * //单词 下方音标
     */
    public static List<WordCode> getWordsPhoneList(JSONObject data) {
        // Builds the phone row bracketed by "/ " and " /". It then aligns it with the stress row
        // so that stress marks and syllable dots appear at the same positions.
        List<WordCode> wordCodes = new ArrayList<>();
        JSONObject mapJson = getMapJSONObject();
        // Without the symbol map, no symbols can be produced, so an empty list is returned.
        if (mapJson == null) {
            return wordCodes;
        }

        if (data.has("result")) {
            JSONObject result = JSONUtils.getJsonObject(data, "result");

            JSONObject phone = JSONUtils.getJsonObject(JSONUtils.getJsonArray(result, "details"), 0);
            if (phone == null || !phone.has("phone")) {
                return wordCodes;
            }

            JSONArray phoneJSONArray = JSONUtils.getJsonArray(phone, "phone");

            // The opening bracket carries score -1, the same value the stress row gives its
            // brackets, so both rows start with equal entries.
            WordCode mark = new WordCode();
            mark.setCharText("/ ");
            mark.setScore(-1);
            wordCodes.add(mark);

            for (int i = 0; i < phoneJSONArray.length(); i++) {
                JSONObject obj = JSONUtils.getJsonObject(phoneJSONArray, i);
                WordCode wordCode = new WordCode();
                String charValue = JSONUtils.getString(obj, "char");
                // Codes not found in the map keep their raw text. This is because the replacement
                // only happens when the lookup returns non-null.
                String v = JSONUtils.getString(mapJson, charValue);
                if (v != null) {
                    charValue = v;
                }
                wordCode.setCharText(charValue);
                wordCode.setScore(JSONUtils.getDouble(obj, "score"));
                wordCodes.add(wordCode);
            }

            WordCode last = new WordCode();
            last.setCharText(" /");
            last.setScore(-1);
            wordCodes.add(last);
            // Walks the stress row index by index. Wherever the phone row differs, it inserts the
            // stress entry at that index, which shifts the rest right and keeps later positions
            // aligned. Example: phones k, ae, t give "/ ", k, æ, t, " /". A stressed first
            // syllable gives "/ ", "'", k, æ, t, " /". At i = 1, "'" differs from k, so "'" is
            // inserted there.
            List<StressCode> codeList = getWordsStressList(data);
            for (int i = 0; i < codeList.size(); i++) {
                StressCode stressCode = codeList.get(i);
                WordCode wordCode = wordCodes.get(i);
                if (!wordCode.getCharText().equals(stressCode.getCharText())) {
                    WordCode wordCode1 = new WordCode();
                    wordCode1.setCharText(stressCode.getCharText());
                    // The stress row stores the raw stress score on "'" marks. A value of 1
                    // becomes 90 and anything else 10. Syllable dots are then overridden to 70.
                    wordCode1.setScore(stressCode.getScore() == 1 ? 90 : 10);
                    if (" · ".equals(stressCode.getCharText())) {
                        wordCode1.setScore(70);
                    }
                    wordCodes.add(i, wordCode1);
                }
                // The stress row puts an extra "'" before each "g". Since that mark is the entry
                // just inserted at i - 1, it is reset to 70 here.
                if ("g".equals(wordCodes.get(i).getCharText())) {
                    wordCodes.get(i - 1).setScore(70);
                }
            }
        }

        return wordCodes;
    }


    public static List<StressCode> getWordsStressList(JSONObject data) {
        // Builds the stress row from details[0].stress. Each stress entry is one syllable whose
        // "char" holds phone codes joined by "_". Syllables are separated by " · " and the row is
        // wrapped in "/ " and " /". A syllable with ref 1 is preceded by a "'" carrying its raw
        // score.
        List<StressCode> wordCodeList = new ArrayList<>();
        //音标
        JSONObject mapJson = getMapJSONObject();
        if (data != null) {
            try {
                if (data.has("result")) {
                    JSONObject jsonObject = data.getJSONObject("result");
                    if (jsonObject.has("details")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("details");
                        // Only the first detail is read, matching the single-word handling in
                        // getWordsPhoneList.
                        JSONObject detail = (JSONObject) jsonArray.get(0);
                        if (detail != null && detail.has("stress")) {
                            JSONArray phoneArray = detail.getJSONArray("stress");
                            if (phoneArray != null) {
                                //拼音最前面的标记
                                StressCode codeMark = new StressCode();
                                codeMark.setCharText("/ ");
                                codeMark.setScore(-1);
                                wordCodeList.add(codeMark);
                                for (int k = 0; k < phoneArray.length(); k++) {
                                    JSONObject sele = (JSONObject) phoneArray.get(k);
                                    int codeRef = sele.getInt("ref");
                                    if (codeRef == 1) {
                                        StressCode code_ref = new StressCode();
                                        code_ref.setCharText("'");
                                        code_ref.setScore(sele.getInt("score"));
                                        wordCodeList.add(code_ref);
                                    }
                                    // Splitting on "_" turns one syllable such as "k_ae_t" into
                                    // three phone entries.
                                    String[] seleArray = sele.getString("char").split("_");
                                    for (String aSeleArray : seleArray) {
                                        StressCode code = new StressCode();
                                        code.setScore(-1);
                                        code.setRef(codeRef);
                                        // A part missing from the map makes get throw
                                        // JSONException. That exception is caught below, so the
                                        // list built up to that point is returned, without its
                                        // closing bracket.
                                        String mapStr = (String) mapJson.get(aSeleArray);
                                        code.setCharText(mapStr);
                                        //g 前加一个重音标记
                                        if ("g".equals(mapJson.get(aSeleArray))) {
                                            StressCode gP = new StressCode();
                                            gP.setCharText("'");
                                            gP.setScore(70);
                                            wordCodeList.add(gP);
                                        }
                                        wordCodeList.add(code);
                                    }
                                    // Dots go only between syllables, never after the last one.
                                    if (k != phoneArray.length() - 1) {
                                        StressCode code3 = new StressCode();
                                        code3.setCharText(" · ");
                                        code3.setScore(-1);
                                        wordCodeList.add(code3);
                                    }
                                }
                                //在拼音最后加上/,应着上面的/
                                StressCode code1 = new StressCode();
                                code1.setCharText(" /");
                                code1.setScore(-1);
                                wordCodeList.add(code1);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return wordCodeList;
    }


    //实时评测结果
    public static List<SentenceRealTimeEntity> getSentenceRealTimeList(JSONObject data) {
        // Each realtime_details entry becomes one item: its text with a trailing space, plus its
        // dp_type. Missing data yields an empty list.
        List<SentenceRealTimeEntity> realTimeEntities = new ArrayList<>();
        if (data == null || !data.has("result")) {
            return realTimeEntities;
        }
        JSONObject result = JSONUtils.getJsonObject(data, "result");
        if (!result.has("realtime_details")) {
            return realTimeEntities;
        }
        JSONArray text = JSONUtils.getJsonArray(result, "realtime_details");
        int len = text.length();
        for (int i = 0; i < len; i++) {
            JSONObject details = JSONUtils.getJsonObject(text, i);
            SentenceRealTimeEntity realTimeEntity = new SentenceRealTimeEntity();
            realTimeEntity.charStr = JSONUtils.getString(details, "char") + " ";
            realTimeEntity.dp_type = JSONUtils.getInt(details, "dp_type");
            realTimeEntities.add(realTimeEntity);
        }
        return realTimeEntities;
    }

    //段落中文最终结果
    public static List<SentenceCode> getCnSentenceList(JSONObject data) {
        // Same per-word parsing as the English variant, but the text comes from the Chinese field.
        return getSentenceList(data, "chn_char");
    }

    //段落英文最终结果
    public static List<SentenceCode> getEnSentenceList(JSONObject data) {

        return getSentenceList(data, "char");
    }

    /**
     * Word-level recognition text, read from wrd_details rather than details.
     */
    public static List<SentenceCode> getSentenceRecList(JSONObject data) {

        return getSentenceRecList(data, "char");
    }

    private static List<SentenceCode> getSentenceList(JSONObject data, String key) {
        // Maps each details entry to a SentenceCode whose text is read from the given key with a
        // trailing space for spacing in the display. It also copies the entry's score, dp_type,
        // pause flag and tone and liaison scores.
        List<SentenceCode> sentenceCodes = new ArrayList<>();
        if (data == null || !data.has("result")) {
            return sentenceCodes;
        }
        JSONObject result = JSONUtils.getJsonObject(data, "result");
        if (!result.has("details")) {
            return sentenceCodes;
        }
        JSONArray details = JSONUtils.getJsonArray(result, "details");
        for (int i = 0; i < details.length(); i++) {
            JSONObject detail = JSONUtils.getJsonObject(details, i);
            SentenceCode sentenceCode = new SentenceCode();
            sentenceCode.charStr = JSONUtils.getString(detail, key) + " ";
            int score = JSONUtils.getInt(detail, "score");
            sentenceCode.score = score;
            int dpType = JSONUtils.getInt(detail, "dp_type");
            sentenceCode.dpType = dpType;
            // The object is added before its remaining fields are set. This is harmless because
            // the list holds the same reference.
            sentenceCodes.add(sentenceCode);
            // An entry with dp_type 2 gets score 120 instead of its own score. This places it
            // outside the 0 to 100 range so it can be told apart. For example, dp_type 2 with
            // score 45 stores 120.
            sentenceCode.score = dpType == 2 ? 120 : score;
            int isPause = JSONUtils.getInt(detail, "is_pause");
            sentenceCode.isPause = isPause;
            int toneref = JSONUtils.getInt(detail, "toneref");
            sentenceCode.toneref = toneref;
            int tonescore = JSONUtils.getInt(detail, "tonescore");
            sentenceCode.tonescore = tonescore;
            int length = details.length();
            int liaisonscore = JSONUtils.getInt(detail, "liaisonscore");
            sentenceCode.liaisonscore = liaisonscore;
        }
        return sentenceCodes;
    }

    private static List<SentenceCode> getSentenceRecList(JSONObject data, String key) {
        List<SentenceCode> sentenceCodes = new ArrayList<>();
        if (data == null || !data.has("result")) {
            return sentenceCodes;
        }
        JSONObject result = JSONUtils.getJsonObject(data, "result");
        if (!result.has("wrd_details") ){
            return sentenceCodes;
        }
        JSONArray details = JSONUtils.getJsonArray(result, "wrd_details");
        for (int i = 0; i < details.length(); i++) {
            JSONObject detail = JSONUtils.getJsonObject(details, i);
            SentenceCode sentenceCode = new SentenceCode();
            // Concatenating with "" makes a null text become the string "null" instead of leaving
            // it null. Unlike the other lists, no trailing space is added.
            String str = "" + JSONUtils.getString(detail, key);
            // Numeric words are passed through StringUtils.getString before display. All other
            // text is used as is.
            if (StringUtils.isNumeric(str)) {
                str = StringUtils.getString(false, str);
                sentenceCode.charStr = str;
            } else {
                sentenceCode.charStr = str;
            }
            sentenceCodes.add(sentenceCode);
        }
        return sentenceCodes;
    }

    //段落实时评测结果
    public static List<SentenceCode> getPredSentenceList(JSONObject data) {
        // Flattens every details entry's snt_details into one list, using the Chinese text and
        // keeping score and dp_type.
        List<SentenceCode> sentenceCodes = new ArrayList<>();
        if (data == null || !data.has("result")) {
            return sentenceCodes;
        }
        JSONObject result = JSONUtils.getJsonObject(data, "result");
        if (!result.has("details")) {
            return sentenceCodes;
        }
        JSONArray details = JSONUtils.getJsonArray(result, "details");

        for (int i = 0; i < details.length(); i++) {
            JSONObject detail = JSONUtils.getJsonObject(details, i);
            // Each detail is expected to carry snt_details. Entries are appended in detail order
            // and then sentence order.
            JSONArray snt_details = JSONUtils.getJsonArray(detail, "snt_details");
            for (int j = 0; j < snt_details.length(); j++) {
                JSONObject snt_detail = JSONUtils.getJsonObject(snt_details, j);
                SentenceCode sentenceCode = new SentenceCode();
                sentenceCode.charStr = JSONUtils.getString(snt_detail, "chn_char") + " ";
                int score = JSONUtils.getInt(snt_detail, "score");
                sentenceCode.score = score;
                int dt_type = JSONUtils.getInt(snt_detail, "dp_type");
                sentenceCode.dpType = dt_type;


                sentenceCodes.add(sentenceCode);
                int get_is_pause = JSONUtils.getInt(snt_detail, "is_pause");
                sentenceCode.isPause = get_is_pause;
                // After a word flagged with is_pause 1, an extra "... " entry with score 10 is
                // appended, so pauses show as their own item right after that word.
                if (get_is_pause == 1) {
                    SentenceCode sentenceCode1 = new SentenceCode();
                    sentenceCode1.charStr = "... ";
                    sentenceCode1.score = 10;
                    sentenceCodes.add(sentenceCode1);
                }
            }
        }
        Log.w("ffffff", "itemA: " + sentenceCodes);
        return sentenceCodes;
    }


    //段落基础评测结果
    public static List<SentenceCode> getSentenceBaseList(JSONObject data) {
        // Same flattening as getPredSentenceList but with the "char" text and without dp_type.
        // Pause markers are handled the same way.
        List<SentenceCode> sentenceCodes = new ArrayList<>();
        if (data == null || !data.has("result")) {
            return sentenceCodes;
        }
        JSONObject result = JSONUtils.getJsonObject(data, "result");
        if (!result.has("details")) {
            return sentenceCodes;
        }
        JSONArray details = JSONUtils.getJsonArray(result, "details");
        for (int i = 0; i < details.length(); i++) {
            JSONObject detail = JSONUtils.getJsonObject(details, i);
            JSONArray snt_details = JSONUtils.getJsonArray(detail, "snt_details");
            for (int j = 0; j < snt_details.length(); j++) {
                JSONObject snt_detail = JSONUtils.getJsonObject(snt_details, j);
                SentenceCode sentenceCode = new SentenceCode();
                sentenceCode.charStr = JSONUtils.getString(snt_detail, "char") + " ";
                sentenceCode.score = JSONUtils.getInt(snt_detail, "score");
                sentenceCodes.add(sentenceCode);

                int get_is_pause = JSONUtils.getInt(snt_detail, "is_pause");
                sentenceCode.isPause = get_is_pause;
                if (get_is_pause == 1) {
                    SentenceCode sentenceCode1 = new SentenceCode();
                    sentenceCode1.charStr = "... ";
                    sentenceCode1.score = 10;
                    sentenceCodes.add(sentenceCode1);
                }
            }
        }
        Log.w("ffffff", "itemA: " + sentenceCodes);
        return sentenceCodes;
    }

    private static List<WordCode> getStressWordCodeList(JSONArray stress, JSONArray phoneArray) throws JSONException {
        // Produces a stress row whose phone entries take scores from the phone array, then
        // replaces codes with display symbols. Matching must happen on raw codes, before the
        // replacement.
        List<WordCode> stressList = getStressList(stress);
        List<WordCode> phoneList = getPhoneList(phoneArray);
        //音标
        JSONObject mapJson = getMapJSONObject();
        // k is the phone index where the last match was found. Each stress entry searches from
        // there onward, so matches follow the phone order.
        int k = 0;
        //将重音列表的Score与音素列表对照
        for (int i = 0; i < stressList.size(); i++) {
            for (int j = k; j < phoneList.size(); j++) {
                WordCode wordCode = stressList.get(i);
                // Brackets and "'" marks never equal a phone code, so they keep the scores set in
                // getStressList. The phone at index k stays eligible, so two equal codes in a row
                // can both take that phone's score.
                if (wordCode.getCharText().equals(phoneList.get(j).getCharText())) {
                    wordCode.setScore(phoneList.get(j).getScore());
                    k = j;
                    break;
                }
            }
        }
        for (int i = 0; i < stressList.size(); i++) {
            Log.e("-----stressList-----", i + "-------" + stressList.get(i).getCharText() + "-------" + stressList.get(i).getScore());
        }
        for (int i = 0; i < phoneList.size(); i++) {
            Log.d("-----phoneList-----", i + "-------" + phoneList.get(i).getCharText() + "-------" + phoneList.get(i).getScore());
        }


        //替换为音标
        for (int i = 0; i < stressList.size(); i++) {
            WordCode wordCode = stressList.get(i);
            String getCouple = wordCode.getCharText();
            // Only codes present in the map are replaced. Brackets and marks stay unchanged.
            if (mapJson.has(getCouple)) {
                String couple = mapJson.getString(getCouple);
                if (couple != null) {
                    wordCode.setCharText(couple);
                }
            }
        }
        return stressList;
    }


    private static List<WordCode> getStressList(JSONArray stressArray) throws JSONException {
        // Builds the raw stress row: brackets with score -1, and "'" before each syllable with ref
        // 1. That mark scores 90 when its stress score is 1 and 10 otherwise. Each "_"-separated
        // phone code starts at score 0, to be filled in by matching. Unlike getWordsStressList, no
        // " · " separators are added.
        List<WordCode> stressList = new ArrayList<>();
        //加入正斜杠
        WordCode wordCode = new WordCode();
        wordCode.setCharText("/ ");
        wordCode.setScore(-1);
        stressList.add(wordCode);

        for (int i = 0; i < stressArray.length(); i++) {
            JSONObject jsonObject = stressArray.getJSONObject(i);
            // has("ref") is checked first, so syllables without ref simply get no mark instead of
            // throwing.
            if (jsonObject.has("ref") && jsonObject.getInt("ref") == 1) {
                WordCode wordCodeTemp = new WordCode();
                wordCodeTemp.setCharText("'");
                if (jsonObject.getInt("score") == 1) {
                    wordCodeTemp.setScore(90);
                } else {
                    wordCodeTemp.setScore(10);
                }
                stressList.add(wordCodeTemp);
            }
            String str = jsonObject.getString("char");
            String[] sp = str.split("_");
            for (int m = 0; m < sp.length; m++) {
                WordCode wordCodeTemp = new WordCode();
                wordCodeTemp.setCharText(sp[m]);
                wordCodeTemp.setScore(0);
                stressList.add(wordCodeTemp);
            }
        }
        //单词音标最后加上/
        WordCode wordCode1 = new WordCode();
        wordCode1.setCharText(" /");
        wordCode1.setScore(-1);
        stressList.add(wordCode1);
        return stressList;
    }

    private static List<WordCode> getPhoneList(JSONArray phoneArray) throws JSONException {
        // Copies each phone's raw code and score in order. A null array gives an empty list.
        List<WordCode> phoneList = new ArrayList<>();
        if (phoneArray != null) {
            for (int i = 0; i < phoneArray.length(); i++) {
                JSONObject sele = (JSONObject) phoneArray.get(i);
                WordCode codePhone = new WordCode();
                String charStr = sele.getString("char");
                codePhone.setCharText(charStr);
                codePhone.setScore(sele.getDouble("score"));
                phoneList.add(codePhone);
            }
        }
        return phoneList;
    }

    //音标
    public static JSONObject getMapJSONObject() {
        // Returns a new JSONObject mapping engine phone codes to display symbols on every call, so
        // callers may change it freely. Keys containing a space, such as "ao r", cover codes that
        // the engine reports as one unit. Several keys map to the same symbol.
        JSONObject myJSONObject = null;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            map.put("ih", "ɪ");
            map.put("ax", "\u04d9");
            map.put("oo", "ɒ");
            map.put("aa", "ɒ");
            map.put("uh", "ʊ");
            map.put("ah", "ʌ");
            map.put("eh", "e");
            map.put("ae", "æ");
            map.put("iy", "i:");
            map.put("er", "ɜ:");
            map.put("axr", "ɝ:");
            map.put("ao", "ɔ:");
            map.put("ao r", "ɔr");
            map.put("uw", "u:");
            map.put("y uw", "ju:");
            map.put("aa r", "ɑr");
            map.put("ey", "eɪ");
            map.put("ay", "aɪ");
            map.put("oy", "ɔɪ");
            map.put("aw", "aʊ");
            map.put("ow", "\u04d9\u028a");
            map.put("ir", "ɪə");
            map.put("ih r", "ɪə");
            map.put("ar", "eə");
            map.put("eh r", "eə");
            map.put("ur", "ʊə");
            map.put("uh r", "ʊə");
            map.put("p", "p");
            map.put("k", "k");
            map.put("m", "m");
            map.put("s", "s");
            map.put("f", "f");
            map.put("sh", "ʃ");
            map.put("ts", "ts");
            map.put("b", "b");
            map.put("g", "g");
            map.put("n", "n");
            map.put("z", "z");
            map.put("v", "v");
            map.put("zh", "ʒ");
            map.put("dz", "dz");
            map.put("t", "t");
            map.put("l", "l");
            map.put("ng", "ŋ");
            map.put("th", "θ");
            map.put("w", "w");
            map.put("ch", "tʃ");
            map.put("tr", "tr");
            map.put("d", "d");
            map.put("r", "r");
            map.put("hh", "h");
            map.put("dh", "ð");
            map.put("y", "j");
            map.put("jh", "dʒ");
            map.put("dr", "dr");


            // The map is serialized with Gson and parsed back so callers can use JSONObject
            // lookups. A parse failure leaves the result null, which getWordsPhoneList checks for.
            Gson gson = new Gson();
            String jsonWinnersString = gson.toJson(map);
            myJSONObject = new JSONObject(jsonWinnersString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myJSONObject;
    }

}
