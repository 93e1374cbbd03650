/*
 * Lets the user pick one lesson from a textbook's chapters and hand it back, with an option to
 * switch to another textbook first. startThis passes the book id, book name and current lesson id
 * as extras; initView reads them, shows the book name and asks the presenter for that book's
 * chapters, which come back through showTextChaptersList. Tapping the title requests the class
 * books; showBookList then opens a one-column picker, and choosing a different book stores its id,
 * image and grade name and reloads the chapters. A tapped lesson gets the stored image and grade
 * name when set, is posted on RxBus, and the screen closes.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.SelectTextChaptersAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.LessonListBean;
import com.galrovo.teacher.bean.TextChaptersListBean;
import com.galrovo.teacher.ui.iView.task.ISelectTextChaptersView;
import com.galrovo.teacher.ui.presenter.task.SelectTextChaptersPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SelectTextChaptersActivity extends BaseHeaderActivity<SelectTextChaptersPresenter> implements ISelectTextChaptersView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.book_title_tv)
    TextView titleTv;
    /**
     * Assigned only in initPresenter, so initView and the click handlers rely on initPresenter
     * having run first.
     */
    private SelectTextChaptersPresenter presenter;
    private SelectTextChaptersAdapter selectTextChaptersAdapter;
    /**
     * bookId starts as the intent extra and is replaced when another book is picked; it is kept as
     * a String and compared against book ids converted with + "".
     */
    private String bookName, bookId, lessonId;
    private OptionsPickerView pvOptions;
    public final static String TASK_SELECT_TEXT_DATA_BOOK_NAME = "TASK_SELECT_TEXT_DATA_BOOK_NAME";
    public final static String TASK_SELECT_TEXT_DATA_BOOK_ID = "TASK_SELECT_TEXT_DATA_BOOK_ID";
    public final static String TASK_SELECT_TEXT_DATA_LESSON_ID = "TASK_SELECT_TEXT_DATA_LESSON_ID";
    /**
     * Both stay null until a different book is chosen in the picker; after that they are copied
     * onto whichever lesson is tapped.
     */
    private String image, gradeName;

    /**
     * lessonId must not be null, because showTextChaptersList calls equals on it for every lesson.
     */
    public static void startThis(Context context, String bookId, String bookName, String lessonId) {
        context.startActivity(new Intent(context, SelectTextChaptersActivity.class)
                .putExtra(SelectTextChaptersActivity.TASK_SELECT_TEXT_DATA_BOOK_ID, bookId)
                .putExtra(SelectTextChaptersActivity.TASK_SELECT_TEXT_DATA_BOOK_NAME, bookName)
                .putExtra(SelectTextChaptersActivity.TASK_SELECT_TEXT_DATA_LESSON_ID, lessonId));
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_text_chapters;
    }

    @Override
    protected void initPresenter() {
        presenter = new SelectTextChaptersPresenter(this, this);
        presenter.init();
    }

    /**
     * Only fetches the books; the picker itself is built in showBookList when the list arrives.
     */
    @OnClick({R.id.book_title_tv})
    public void onViewClicked() {
        presenter.getClassBook();
    }

    @Override
    public void initView() {
        bookId = getIntent().getStringExtra(SelectTextChaptersActivity.TASK_SELECT_TEXT_DATA_BOOK_ID);
        bookName = getIntent().getStringExtra(SelectTextChaptersActivity.TASK_SELECT_TEXT_DATA_BOOK_NAME);
        lessonId = getIntent().getStringExtra(SelectTextChaptersActivity.TASK_SELECT_TEXT_DATA_LESSON_ID);
        titleTv.setText(bookName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The first chapter load uses the book id from the intent; later loads come from the
        // picker.
        presenter.listByBook(bookId);
    }

    @Override
    public void showTextChaptersList(List<TextChaptersListBean> textChaptersListBeans) {
        // Walks every chapter and every lesson in it and marks each lesson whose id equals
        // lessonId, so a repeated id in two chapters marks both. For example, with lessonId "5"
        // and chapters holding lessons [3, 5] and [8], only the second lesson of the first chapter
        // is selected.
        for (int i = 0; i < textChaptersListBeans.size(); i++) {
            for (int j = 0; j < textChaptersListBeans.get(i).getLessonList().size(); j++) {
                if (lessonId.equals(textChaptersListBeans.get(i).getLessonList().get(j).getId())) {
                    textChaptersListBeans.get(i).getLessonList().get(j).setSelect(true);
                }
            }
        }
        // A new adapter is built on each call, so reloading after a book switch replaces the list
        // instead of merging into it.
        selectTextChaptersAdapter = new SelectTextChaptersAdapter(SelectTextChaptersActivity.this, textChaptersListBeans);
        mRecyclerView.setAdapter(selectTextChaptersAdapter);
        selectTextChaptersAdapter.setOnItemClick(new SelectTextChaptersAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, LessonListBean lessonListBean, int groupPosition, int childPosition) {
                // Without a book switch these fields are empty and the lesson keeps its own image
                // and grade name.
                if (!TextUtils.isEmpty(image))
                    lessonListBean.setImage(image);
                if (!TextUtils.isEmpty(gradeName))
                    lessonListBean.setGradeName(gradeName);
                // Any RxBus subscriber for LessonListBean receives the chosen lesson before this
                // screen is closed.
                RxBus.getInstance().post(lessonListBean);
                SelectTextChaptersActivity.this.finish();
            }
        });
    }

    @Override
    public void showBookList(List<ClassBookBean> classBookBeans) {
        // An empty book list opens no picker, so the title tap then has no visible effect.
        if (classBookBeans.size() > 0) {
            hintKeyboard();
            initOptionPicker(classBookBeans);
        }
    }

    /**
     * Builds one label per book and finds the position of the current book so the picker opens on
     * it.
     */
    private void initOptionPicker(final List<ClassBookBean> options1Items) {
        final List<String> labels = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            // Name, grade name and level are joined with no separator, and labels keeps the same
            // order as options1Items.
            labels.add(options1Items.get(i).getName() + options1Items.get(i).getGradeName() + options1Items.get(i).getLevel());
            // If several books match, the last match wins; with no match or an empty bookId the
            // index stays 0. For example, with bookId "12" and books whose ids are 7 and 12, index
            // becomes 1.
            if (!TextUtils.isEmpty(bookId) && (options1Items.get(i).getBookId() + "").equals(bookId))
                index = i;
        }
        // The picker opens on index, the current book. On confirm, options1 indexes both labels
        // and options1Items, because the two lists are filled in the same order.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The title always shows the chosen label, but chapters reload only when the
                // chosen book id differs from bookId; picking the same book leaves image and
                // gradeName unchanged.
                titleTv.setText(labels.get(options1));
                if (!(options1Items.get(options1).getBookId() + "").equals(bookId)) {
                    bookId = options1Items.get(options1).getBookId() + "";
                    image = options1Items.get(options1).getImage();
                    gradeName = options1Items.get(options1).getGradeName();
                    presenter.listByBook(bookId);
                }
            }
        })
                .setTitleText("请选择")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(index, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Only one level of options is given, so the picker shows a single column of book labels.
        pvOptions.setPicker(labels);//一级选择器
        pvOptions.show();
    }
}
