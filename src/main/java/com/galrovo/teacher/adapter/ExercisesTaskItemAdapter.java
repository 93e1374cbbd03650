/*
 * Renders the questions of one exercise task as rows, each row choosing its layout by comparing
 * the task's type string with the ExercisesStatus values. Choice and matching tasks hand the
 * question's option lists to a nested list inside the row (ExercisesTaskItemChooseAdapter or
 * ExercisesTaskItemLinkAdapter), and judge tasks print a fixed verdict. Fill-blank and
 * choose-and-fill-blank tasks rebuild the question text with an answer written into each "{}" gap.
 * They pass the built text, the answer offsets and color_01AF66 to StringUtils.getRangesIndexList.
 * Row views come from the holder, which ButterKnife binds once, and the nested list never scrolls
 * vertically on its own.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.AnswerRange;
import com.galrovo.teacher.bean.CsArrayBean;
import com.galrovo.teacher.bean.QuestionArrayBean;
import com.galrovo.teacher.bean.TaskItemLinkBean;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.ExercisesStatus;
import com.galrovo.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExercisesTaskItemAdapter extends RecyclerView.Adapter<ExercisesTaskItemAdapter.ExercisesTaskItemHolder> {


    private Context context;

    private List<QuestionArrayBean> listData;
    /**
     * Compared with the ExercisesStatus type strings on every bind, so all rows of one adapter go
     * through the same layout branch.
     */
    private String                  type;

    /**
     * 获取当前的数据列表
     */
    public List<QuestionArrayBean> getMyResults() {
        return listData;
    }

    public ExercisesTaskItemAdapter(Context context, List<QuestionArrayBean> listData, String type) {
        this.context = context;
        this.listData = listData;
        this.type = type;
    }


    @NonNull
    @Override
    public ExercisesTaskItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_task_item_list_view, parent, false);
        return new ExercisesTaskItemHolder(view); //实例化ViewHolder

    }

    @Override
    public void onBindViewHolder(@NonNull ExercisesTaskItemHolder holder, int position) {
        QuestionArrayBean bean = listData.get(position);
        // Numbering such as "2)" is shown only when there are several questions, and a single
        // question hides questionTv; some branches below hide it again.
        if (listData.size() > 1) {
            holder.questionTv.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.questionTv, (position + 1) + ")" + bean.getQuestion());
        } else {
            holder.questionTv.setVisibility(View.GONE);
        }
        if (type.equals(ExercisesStatus.CHOOSE.getType())) {
            holder.answerTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.GONE);
            // Only the first option list, csArray[0], is shown, and a fresh nested adapter is set
            // on each bind because the holder may be reused for another question.
            ExercisesTaskItemChooseAdapter mExercisesTaskItemChooseAdapter = new ExercisesTaskItemChooseAdapter(context, bean.getCsArray().get(0));
            holder.mRecyclerView.setAdapter(mExercisesTaskItemChooseAdapter);
        } else if (type.equals(ExercisesStatus.ATTACHMENT.getType())) {
            holder.answerTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.GONE);
            // Pairs by index, taking the content from csArray[0] and the answer from csArray[1],
            // so csArray[1] needs at least as many entries as csArray[0] or get throws; the
            // question type passed along picks text or image for the left side.
            List<TaskItemLinkBean> taskItemLinkBeans = new ArrayList<>();
            for (int index = 0; index < bean.getCsArray().get(0).size(); index++) {
                taskItemLinkBeans.add(new TaskItemLinkBean(bean.getCsArray().get(0).get(index).getContent(), bean.getCsArray().get(1).get(index).getAnswer()));
            }
            ExercisesTaskItemLinkAdapter mExercisesTaskItemLinkAdapter = new ExercisesTaskItemLinkAdapter(context, taskItemLinkBeans, bean.getQuestionType());
            holder.mRecyclerView.setAdapter(mExercisesTaskItemLinkAdapter);
        } else if (type.equals(ExercisesStatus.FILL_BLANK.getType())) {
            holder.answerTv.setVisibility(View.GONE);
            // Fill-blank rows carry their numbering inside contentTv as "(n)" rather than in
            // questionTv.
            holder.questionTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            setFillBankContent(bean, position, holder.contentTv);
        } else if (type.equals(ExercisesStatus.JUDGE.getType())) {
            holder.answerTv.setVisibility(View.GONE);
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
            holder.contentTv.setVisibility(View.VISIBLE);
            // Only the first option's content decides, and case is ignored, so "TRUE" and "True"
            // both give 正确 while anything else gives 错误.
            if (bean.getCsArray().get(0).get(0).getContent().toLowerCase().equals("true")) {
                holder.contentTv.setText("正确");
            } else {
                holder.contentTv.setText("错误");

            }
        } else if (type.equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.questionTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.answerTv.setVisibility(View.VISIBLE);
            // This is the only branch that shows answerTv; it lists the phrase choices joined by
            // CommonUtils.listToString.
            StringUtils.getRanges(holder.answerTv, CommonUtils.listToString(bean.getChoosePhrase()));
            setChooseAndFillBankContent(bean, position, holder.contentTv);
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds one question row's views, filled by ButterKnife.bind in the constructor so they are
     * ready before any onBindViewHolder call.
     */
    class ExercisesTaskItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_tv)
        TextView     questionTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.content_tv)
        TextView     contentTv;
        @BindView(R.id.answer_tv)
        TextView     answerTv;

        public ExercisesTaskItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager reports that it cannot scroll vertically, so the nested option
            // list does not take vertical scrolls itself; it is set once per holder, not per bind.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

    /**
     * Builds the answered sentence for a fill-blank question by splitting the numbered question on
     * "{}". After each piece that precedes a gap it appends the matching csArray[0] entry's
     * content with one space on each side, and it records where each padded answer starts and ends
     * in the final string. The n-th gap uses csArray.get(0).get(n), so that list needs one entry
     * per gap.
     */
    private void setFillBankContent(QuestionArrayBean bean, int position, TextView contentTv) {
        String        question           = "(" + (position + 1) + ")" + bean.getQuestion();
        String[]      contentArray       = question.split("\\{\\}");
        List<AnswerRange> answerRanges       = new ArrayList<>();
        // String.split drops trailing empty pieces, so a question ending in "{}" yields one piece
        // per gap, while any other question yields one more piece than gaps; isRight picks the
        // loop that matches.
        boolean       isRight            = question.endsWith("{}");
        String        str                = "";
        if (isRight) {
            for (int index = 0; index < contentArray.length; index++) {
                // A single piece with a trailing gap: "(1){}" with answer "x" gives "(1) x " and
                // the range 3 to 6.
                if (contentArray.length == 1) {
                    str += contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ";
                    answerRanges.add(new AnswerRange(contentArray[index].length(), (contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ").length()));
                } else {
                    if (index == 0) {
                        str += contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ";
                        answerRanges.add(new AnswerRange(contentArray[index].length(), str.length()));
                    } else {
                        // The start is computed before str grows: with str "(1)a x " (7 chars),
                        // piece "b" and answer "y", the range is 8 to 11 and str becomes "(1)a x b
                        // y ".
                        answerRanges.add(new AnswerRange((str + contentArray[index]).length(), (str + contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ").length()));
                        str += contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ";
                    }
                }
            }
        } else {
            for (int index = 0; index < contentArray.length; index++) {
                // Every piece except the last is followed by a gap, and the last piece is appended
                // without an answer, so "(1)a{}c" with answer "x" gives "(1)a x c" and one range 4
                // to 7.
                if (index + 1 != contentArray.length) {
                    if (index == 0) {
                        str += contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ";
                        answerRanges.add(new AnswerRange(contentArray[index].length(), (contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ").length()));
                    } else {
                        answerRanges.add(new AnswerRange((str + contentArray[index]).length(),
                                (str + contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ").length()));
                        str += contentArray[index] + " " + bean.getCsArray().get(0).get(index).getContent() + " ";
                    }
                } else {
                    str += contentArray[index];
                }
            }
        }
        // The ranges index into str exactly as built, so any change to the padding or to the "(n)"
        // prefix has to keep the offsets in step.
        StringUtils.getRangesIndexList(contentTv, str, context.getResources().getColor(R.color.color_01AF66), answerRanges);
    }

    /**
     * Builds the text the same way as setFillBankContent, but the n-th gap takes its answer from
     * its own option list csArray.get(n) through getRightContent, so csArray needs one list per
     * gap.
     */
    private void setChooseAndFillBankContent(QuestionArrayBean bean, int position, TextView contentTv) {
        String        question     = "(" + (position + 1) + ")" + bean.getQuestion();
        String[]      contentArray = question.split("\\{\\}");
        List<AnswerRange> answerRanges = new ArrayList<>();
        boolean       isRight      = question.endsWith("{}");
        String        str          = "";
        if (isRight) {
            for (int index = 0; index < contentArray.length; index++) {
                if (index == 0) {
                    if (contentArray.length == 1) {
                        // The length-one case and the else branch produce the same string and
                        // range here, both spanning from the end of the first piece to the end of
                        // str.
                        str += contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ";
                        answerRanges.add(new AnswerRange(contentArray[index].length(), (str).length()));
                    } else {
                        str += contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ";
                        answerRanges.add(new AnswerRange(contentArray[index].length(), str.length()));
                    }
                } else {
                    answerRanges.add(new AnswerRange((str + contentArray[index]).length(), (str + contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ").length()));
                    str += contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ";
                }
            }
        } else {
            for (int index = 0; index < contentArray.length; index++) {
                if (index + 1 != contentArray.length) {
                    if (index == 0) {
                        str += contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ";
                        answerRanges.add(new AnswerRange(contentArray[index].length(), (contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ").length()));
                    } else {
                        answerRanges.add(new AnswerRange((str + contentArray[index]).length(),
                                (str + contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ").length()));
                        str += contentArray[index] + " " + getRightContent(bean.getCsArray().get(index)) + " ";
                    }
                } else {
                    str += contentArray[index];
                }
            }
        }
        Log.e("", "setChooseAndFillBankContent: " + bean.getQuestion());
        StringUtils.getRangesIndexList(contentTv, str, context.getResources().getColor(R.color.color_01AF66), answerRanges);
    }

    /**
     * 获取正确答案
     */
    private String getRightContent(List<CsArrayBean> list) {
        // Scans the whole list and keeps the content of the last entry whose flag equals "true";
        // when there is no such entry, or the list is empty, the blank gets an empty string.
        String str = "";
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).getFlag().equals("true")) {
                str = list.get(index).getContent();
            }
        }
        return str;
    }
}
