/*
 * One detail model shared by several kinds of accumulated item, as its field comments list; some
 * pairs differ only in which kind uses them, such as difficultLevel and difficultyLevel, or source
 * and sources. Most text getters turn null into an empty string so values can be shown directly.
 * The difficulty getters and getWordCount turn null or empty into "0", while the audio getters
 * return stored values unchanged, null included. accumulation is a primitive flag, whereas status
 * is a nullable Boolean read as false when absent.
 */
package com.galrovo.teacher.bean;

/**
 * 积累详情实体类：词语/词条/句子/段落/篇章(sheet)/整本书 共用
 */
public class AccumulationMultiDetailBean {

    /**
     * 是否已加入积累
     */
    private boolean accumulation;
    /**
     * 收藏状态
     */
    private Boolean status;
    /**
     * 图片
     */
    private String image;
    /**
     * 词条(汉字/词)
     */
    private String word;
    /**
     * 拼音
     */
    private String pinyin;
    /**
     * 拼音音频
     */
    private String pinyinAudio;
    /**
     * 拼音音频(词语)
     */
    private String pinyinFile;
    /**
     * 难度(词条/句子/段落/篇章)
     */
    private String difficultLevel;
    /**
     * 难度(词语)
     */
    private String difficultyLevel;
    /**
     * 词性
     */
    private String nature;
    /**
     * 释义
     */
    private String explains;
    /**
     * 常用搭配
     */
    private String collocation;
    /**
     * 近义词
     */
    private String synonymous;
    /**
     * 反义词
     */
    private String antonymy;
    /**
     * 例句 / 句子内容
     */
    private String sentence;
    /**
     * 来源
     */
    private String source;
    /**
     * 来源(词语)
     */
    private String sources;
    /**
     * 典故
     */
    private String allusion;
    /**
     * 类型(词语类型 / 篇章体裁 / 书籍类型)
     */
    private String type;
    /**
     * 内容(词语)
     */
    private String content;
    /**
     * 句子音频
     */
    private String audioFile;
    /**
     * 写作手法(句子)
     */
    private String rhetoric;
    /**
     * 表达方式
     */
    private String styleTwo;
    /**
     * 译文
     */
    private String interpret;
    /**
     * 好词
     */
    private String goodWord;
    /**
     * 相似句
     */
    private String similar;
    /**
     * 段落内容
     */
    private String paragraph;
    /**
     * 写作方法(段落)
     */
    private String writingTechnique;
    /**
     * 佳句
     */
    private String goodSentence;
    /**
     * 作者
     */
    private String author;
    /**
     * 主题
     */
    private String theme;
    /**
     * 文学常识
     */
    private String literature;
    /**
     * 标题
     */
    private String title;
    /**
     * 篇章音频
     */
    private String sheetVoice;
    /**
     * 篇章原文
     */
    private String sheetTxt;
    /**
     * 注释
     */
    private String gloss;
    /**
     * 内容简介
     */
    private String summarize;
    /**
     * 书名
     */
    private String name;
    /**
     * 字数
     */
    private String wordCount;
    /**
     * 章节数
     */
    private String chapterCount;
    /**
     * 书籍简介
     */
    private String description;

    /**
     * Primitive field, so it defaults to false until set.
     */
    public boolean isAccumulation() {
        return accumulation;
    }

    public void setAccumulation(boolean accumulation) {
        this.accumulation = accumulation;
    }

    /**
     * null and FALSE both give false and only TRUE gives true, so callers cannot tell an unknown
     * status from an off one.
     */
    public boolean getStatus() {
        return status != null && status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Null becomes "" here and in the other getters using the same pattern, so callers can skip
     * null checks.
     */
    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * word is the character or term of an entry; word-level items carry their text in content
     * instead, per the field comments.
     */
    public String getWord() {
        return word == null ? "" : word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * No fallback: returns null when unset, so check it before playing the audio.
     */
    public String getPinyinAudio() {
        return pinyinAudio;
    }

    public void setPinyinAudio(String pinyinAudio) {
        this.pinyinAudio = pinyinAudio;
    }

    /**
     * Word-level counterpart of pinyinAudio, also returned unchanged and possibly null.
     */
    public String getPinyinFile() {
        return pinyinFile;
    }

    public void setPinyinFile(String pinyinFile) {
        this.pinyinFile = pinyinFile;
    }

    /**
     * Null and empty both map to "0", so code that parses or shows the level as a number never
     * gets an empty string; e.g. null gives "0", "" gives "0" and "3" stays "3". Whitespace is not
     * trimmed, so " " passes through.
     */
    public String getDifficultLevel() {
        return difficultLevel == null || difficultLevel.isEmpty() ? "0" : difficultLevel;
    }

    public void setDifficultLevel(String difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    /**
     * Same null-or-empty to "0" rule as getDifficultLevel, applied to the word-level field.
     */
    public String getDifficultyLevel() {
        return difficultyLevel == null || difficultyLevel.isEmpty() ? "0" : difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getNature() {
        return nature == null ? "" : nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getExplains() {
        return explains == null ? "" : explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getCollocation() {
        return collocation == null ? "" : collocation;
    }

    public void setCollocation(String collocation) {
        this.collocation = collocation;
    }

    public String getSynonymous() {
        return synonymous == null ? "" : synonymous;
    }

    public void setSynonymous(String synonymous) {
        this.synonymous = synonymous;
    }

    public String getAntonymy() {
        return antonymy == null ? "" : antonymy;
    }

    public void setAntonymy(String antonymy) {
        this.antonymy = antonymy;
    }

    /**
     * Holds either an example sentence or a sentence item's own text, depending on which kind
     * filled it.
     */
    public String getSentence() {
        return sentence == null ? "" : sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    /**
     * Entry-level source; word-level items use getSources, a separate field with the same ""
     * fallback.
     */
    public String getSource() {
        return source == null ? "" : source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSources() {
        return sources == null ? "" : sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getAllusion() {
        return allusion == null ? "" : allusion;
    }

    public void setAllusion(String allusion) {
        this.allusion = allusion;
    }

    /**
     * One field with different meanings per item kind: word type, passage genre or book type.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sentence audio, returned unchanged and possibly null.
     */
    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getRhetoric() {
        return rhetoric == null ? "" : rhetoric;
    }

    public void setRhetoric(String rhetoric) {
        this.rhetoric = rhetoric;
    }

    public String getStyleTwo() {
        return styleTwo == null ? "" : styleTwo;
    }

    public void setStyleTwo(String styleTwo) {
        this.styleTwo = styleTwo;
    }

    public String getInterpret() {
        return interpret == null ? "" : interpret;
    }

    public void setInterpret(String interpret) {
        this.interpret = interpret;
    }

    public String getGoodWord() {
        return goodWord == null ? "" : goodWord;
    }

    public void setGoodWord(String goodWord) {
        this.goodWord = goodWord;
    }

    public String getSimilar() {
        return similar == null ? "" : similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public String getParagraph() {
        return paragraph == null ? "" : paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public String getWritingTechnique() {
        return writingTechnique == null ? "" : writingTechnique;
    }

    public void setWritingTechnique(String writingTechnique) {
        this.writingTechnique = writingTechnique;
    }

    public String getGoodSentence() {
        return goodSentence == null ? "" : goodSentence;
    }

    public void setGoodSentence(String goodSentence) {
        this.goodSentence = goodSentence;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTheme() {
        return theme == null ? "" : theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getLiterature() {
        return literature == null ? "" : literature;
    }

    public void setLiterature(String literature) {
        this.literature = literature;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passage audio, also without a fallback, so it may be null.
     */
    public String getSheetVoice() {
        return sheetVoice;
    }

    public void setSheetVoice(String sheetVoice) {
        this.sheetVoice = sheetVoice;
    }

    /**
     * Full passage text; "" when missing, unlike the audio getter beside it.
     */
    public String getSheetTxt() {
        return sheetTxt == null ? "" : sheetTxt;
    }

    public void setSheetTxt(String sheetTxt) {
        this.sheetTxt = sheetTxt;
    }

    public String getGloss() {
        return gloss == null ? "" : gloss;
    }

    public void setGloss(String gloss) {
        this.gloss = gloss;
    }

    public String getSummarize() {
        return summarize == null ? "" : summarize;
    }

    public void setSummarize(String summarize) {
        this.summarize = summarize;
    }

    /**
     * Book name for whole-book items, kept apart from title.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null or empty becomes "0", unlike getChapterCount, which turns only null into "" and lets an
     * empty string through; so a book missing both shows "0" words and a blank chapter count.
     */
    public String getWordCount() {
        return wordCount == null || wordCount.isEmpty() ? "0" : wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getChapterCount() {
        return chapterCount == null ? "" : chapterCount;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
