/*
 * Carries the full detail record for one Chinese character. It covers the character's book and
 * lesson placement, its pronunciation and audio, its glyph structure and strokes, related terms
 * and idioms, and its collection state. Getters return fields exactly as set, with no null
 * defaults. String, List, Long, Boolean and Object values may therefore be null, while int, long
 * and boolean fields read 0 or false when unset. Several number-like values, such as source, sn,
 * toneNum and expectTime, are stored as strings and must be parsed by the caller. pinyinListBean
 * is a non-static inner class, so each instance is tied to an enclosing CharacterDetailBean.
 */
package com.galrovo.teacher.bean;

import java.util.List;

/**
 * 显示详情参数实体类
 */
public class CharacterDetailBean {

    /**
     * id
     */
    private String id;
    /**
     * 创建日期
     */
    private String createDate;
    /**
     * 更新日期
     */
    private String updateDate;
    /**
     * 删除标志
     */
    private boolean delFlag;
    /**
     * 教材关联id
     */
    private long bookId;
    /**
     * 课程关联id
     */
    private long lessonId;
    /**
     * 年级(2:二年级，3：三年级，4：四年级) 5:五年级，6:六年级，7:七年级，8:八年级，9:九年级
     */
    private int grade;
    /**
     * 课程名称
     */
    private String lessonName;
    /**
     * id的排序编号
     */
    private String sn;
    /**
     * 字体名称（仿宋，楷体，隶书）
     */
    private String bookCatalogue;
    /**
     * 册次
     */
    private String volume;
    /**
     * 单元
     */
    private int unit;
    /**
     * 来源(0:其它,1:教材,2:生字表)
     */
    private String source;
    /**
     * 单元名称
     */
    private String lessonNumber;
    /**
     * 汉字
     */
    private String word;
    /**
     * 繁体字
     */
    private String zhTw;
    /**
     * 同音字
     */
    private String similar;
    /**
     * 拼音
     */
    private String pinyin;
    /**
     * 拼音声音(音频信息)
     */
    private String pinyinAudio;
    /**
     * 注意点
     */
    private String requires;
    /**
     * 注音文本
     */
    private String readTxt;
    /**
     * 会读音频(拼音会读每个汉字的音频)
     */
    private String standardAudio;
    /**
     * 声母
     */
    private String initial;
    /**
     * 韵母
     */
    private String finals;
    /**
     * 声调
     */
    private int tone;
    /**
     * 声调数字哦(01,02,03,04)
     */
    private String toneNum;
    /**
     * 偏旁部首
     */
    private String radical;
    /**
     * 部首个数
     */
    private int radicalNum;
    /**
     * 形旁
     */
    private String shapeSide;
    /**
     * 声旁
     */
    private String voiceSide;
    /**
     * 结构
     */
    private String structure;
    /**
     * 笔画
     */
    private int strokes;
    /**
     * 笔顺(1123413)
     */
    private String strokesOrder;
    /**
     * 造字意图
     */
    private String coinage;
    /**
     * 难度
     */
    private int difficultLevel;
    /**
     * 字形分析(四角号码)
     */
    private String explains;
    /**
     * 编辑
     */
    private String formation;
    /**
     * 同义词
     */
    private String sentence;
    /**
     * 备注
     */
    private String remark;
    /**
     * 课程朗读要求
     */
    private String readRequires;
    /**
     * 多音字音频列表(拼音列表，音频列表)
     */
    private String moreSound;
    /**
     * 期待用时间（秒）
     */
    private String expectTime;
    /**
     * 图片
     */
    private String image;
    /**
     * 积累id
     */
    private Object accumulationId;
    /**
     * 是否收藏
     */
    private boolean accumulation;
    /**
     * 拼音列表
     */
    private List<pinyinListBean> pinyinList;
    /**
     * 词
     */
    private List<AccumulatedCharacterTermsBean> terms;
    /**
     * 成语
     */
    private List<AccumulatedCharacterTermsBean> idioms;
    /**
     * 收藏id
     */
    private Long collectionId;
    /**
     * 是否展示统计
     */
    private Boolean status;

    /**
     * The record id is a String, unlike bookId and lessonId, which are primitive long.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * A primitive boolean, so a record with no delete flag reads as not deleted.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Reads 0 when unset, which cannot be told apart from an id of 0.
     */
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * Per the field comment, valid grades run from 2 to 9, so a value of 0 means the grade was
     * never set.
     */
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    /**
     * The sort number is text, so sorting on it compares characters: "10" comes before "9" unless
     * the caller parses it first.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBookCatalogue() {
        return bookCatalogue;
    }

    public void setBookCatalogue(String bookCatalogue) {
        this.bookCatalogue = bookCatalogue;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Here the unit is an int, while ArrangeInfoBean keeps unit as a String, so moving a value
     * between them needs a conversion.
     */
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Here the source is a String, while AccResultBean uses an Integer, so it is compared with
     * "1", not with 1.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLessonNumber() {
        return lessonNumber;
    }

    public void setLessonNumber(String lessonNumber) {
        this.lessonNumber = lessonNumber;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getZhTw() {
        return zhTw;
    }

    public void setZhTw(String zhTw) {
        this.zhTw = zhTw;
    }

    public String getSimilar() {
        return similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    /**
     * Holds a single reading; characters with several readings list each one in pinyinList.
     */
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Pronunciation audio for the pinyin, separate from standardAudio and from the per-reading
     * audio in pinyinList.
     */
    public String getPinyinAudio() {
        return pinyinAudio;
    }

    public void setPinyinAudio(String pinyinAudio) {
        this.pinyinAudio = pinyinAudio;
    }

    public String getRequires() {
        return requires;
    }

    public void setRequires(String requires) {
        this.requires = requires;
    }

    public String getReadTxt() {
        return readTxt;
    }

    public void setReadTxt(String readTxt) {
        this.readTxt = readTxt;
    }

    /**
     * The read-aloud audio kept apart from pinyinAudio; either may be null on its own.
     */
    public String getStandardAudio() {
        return standardAudio;
    }

    public void setStandardAudio(String standardAudio) {
        this.standardAudio = standardAudio;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getFinals() {
        return finals;
    }

    public void setFinals(String finals) {
        this.finals = finals;
    }

    /**
     * tone is an int, while toneNum keeps the two-digit text form; for example, "03" parses to 3.
     */
    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public String getToneNum() {
        return toneNum;
    }

    public void setToneNum(String toneNum) {
        this.toneNum = toneNum;
    }

    public String getRadical() {
        return radical;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public int getRadicalNum() {
        return radicalNum;
    }

    public void setRadicalNum(int radicalNum) {
        this.radicalNum = radicalNum;
    }

    public String getShapeSide() {
        return shapeSide;
    }

    public void setShapeSide(String shapeSide) {
        this.shapeSide = shapeSide;
    }

    public String getVoiceSide() {
        return voiceSide;
    }

    public void setVoiceSide(String voiceSide) {
        this.voiceSide = voiceSide;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    /**
     * strokes is a count, while strokesOrder stores the sequence as a digit string whose length is
     * read separately; "1123413" has length 7.
     */
    public int getStrokes() {
        return strokes;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public String getStrokesOrder() {
        return strokesOrder;
    }

    public void setStrokesOrder(String strokesOrder) {
        this.strokesOrder = strokesOrder;
    }

    public String getCoinage() {
        return coinage;
    }

    public void setCoinage(String coinage) {
        this.coinage = coinage;
    }

    public int getDifficultLevel() {
        return difficultLevel;
    }

    public void setDifficultLevel(int difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReadRequires() {
        return readRequires;
    }

    public void setReadRequires(String readRequires) {
        this.readRequires = readRequires;
    }

    /**
     * The multi-reading audio data is a raw String here, while pinyinList holds the same kind of
     * pairs in structured form.
     */
    public String getMoreSound() {
        return moreSound;
    }

    public void setMoreSound(String moreSound) {
        this.moreSound = moreSound;
    }

    /**
     * Seconds kept as text; "30" must be parsed to the number 30 before it can be used in a timer.
     */
    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Declared as Object, so its runtime type depends on how the record was filled, and a caller
     * must check it before casting.
     */
    public Object getAccumulationId() {
        return accumulationId;
    }

    public void setAccumulationId(Object accumulationId) {
        this.accumulationId = accumulationId;
    }

    /**
     * Primitive, so a missing collection state reads as not collected.
     */
    public boolean isAccumulation() {
        return accumulation;
    }

    public void setAccumulation(boolean accumulation) {
        this.accumulation = accumulation;
    }

    /**
     * Terms and idioms share one element type and may be null; check before iterating.
     */
    public List<AccumulatedCharacterTermsBean> getTerms() {
        return terms;
    }

    public void setTerms(List<AccumulatedCharacterTermsBean> terms) {
        this.terms = terms;
    }

    public List<AccumulatedCharacterTermsBean> getIdioms() {
        return idioms;
    }

    public void setIdioms(List<AccumulatedCharacterTermsBean> idioms) {
        this.idioms = idioms;
    }

    /**
     * Returns the stored list, which may be null for a character with no reading list.
     */
    public List<CharacterDetailBean.pinyinListBean> getPinyinList() {
        return pinyinList;
    }

    public void setPinyinList(List<CharacterDetailBean.pinyinListBean> pinyinList) {
        this.pinyinList = pinyinList;
    }

    /**
     * A Boolean that is null when absent; if (getStatus()) then throws NullPointerException on
     * unboxing, while Boolean.TRUE.equals(getStatus()) does not.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * A Long that may be null, so unboxing it to a long has the same null risk as status.
     */
    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * 拼音列表
     */
    public class pinyinListBean {
        /**
         * 拼音
         */
        private String pinyin;
        /**
         * 拼音声音(音频信息)
         */
        private String pinyinAudio;

        /**
         * Each entry pairs one reading with its audio, separate from the outer fields of the same
         * names.
         */
        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getPinyinAudio() {
            return pinyinAudio;
        }

        public void setPinyinAudio(String pinyinAudio) {
            this.pinyinAudio = pinyinAudio;
        }

    }

}
