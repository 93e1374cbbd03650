/*
 * Shows a menu of task categories for publishing a task. Each of the five category tiles opens
 * SelectedTaskClassActivity with that category's TaskStatus value. The back icon finishes the
 * activity. The select-assigned entry instead packs the logged-in user's access token and the
 * route name "ArrangeList" into JSON and opens RNActivity with the component "RNTeacher". Clicks
 * arrive through onViewClicked, which AssignTaskActivity_ViewBinding attaches to the same seven
 * ids.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.rn.IntentBean;
import com.galrovo.teacher.rn.RNActivity;
import com.galrovo.teacher.ui.iView.task.IAssignTaskView;
import com.galrovo.teacher.ui.presenter.task.AssignTaskPresenter;
import com.galrovo.teacher.utils.TaskStatus;
import com.galrovo.teacher.utils.UserManager;

//发布任务
public class AssignTaskActivity extends BaseActivity<AssignTaskPresenter> implements IAssignTaskView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.preview_task_layout)
    LinearLayout previewTaskLayout;
    @BindView(R.id.after_class_task_layout)
    LinearLayout afterClassTaskLayout;
    @BindView(R.id.unit_testing_task_layout)
    LinearLayout unitTestingTaskLayout;
    @BindView(R.id.extracurricular_task_layout)
    LinearLayout extracurricularTaskLayout;
    @BindView(R.id.custom_task_layout)
    LinearLayout customTaskLayout;
    private AssignTaskPresenter presenter;
    @BindView(R.id.select_assigned_task_layout)
    TextView selectAssignedTaskLayout;

    @Override
    protected void initPresenter() {
        // The activity is passed as both constructor arguments, and init is called right after
        // construction so the presenter is set up before any click can reach it.
        presenter = new AssignTaskPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
    }

    /**
     * Any id added here also needs a listener in AssignTaskActivity_ViewBinding, because that
     * class attaches the listeners for these ids; an id missing there never reaches this method.
     */
    @OnClick({R.id.after_class_task_layout, R.id.bac_iv, R.id.custom_task_layout, R.id.extracurricular_task_layout, R.id.preview_task_layout, R.id.select_assigned_task_layout, R.id.unit_testing_task_layout})
    public void onViewClicked(View view) {
        // Only the seven listed ids are handled, and any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.after_class_task_layout:
                SelectedTaskClassActivity.start(AssignTaskActivity.this,TaskStatus.TASK_AFTER_CLASS.getValue());
                break;
            case R.id.bac_iv:
                finish();
                break;
            case R.id.custom_task_layout:
                SelectedTaskClassActivity.start(AssignTaskActivity.this,TaskStatus.TASK_CUSTOM.getValue());
                break;
            case R.id.extracurricular_task_layout:
                SelectedTaskClassActivity.start(AssignTaskActivity.this,TaskStatus.TASK_EXTRACURRICULAR.getValue());
                break;
            case R.id.preview_task_layout:
                SelectedTaskClassActivity.start(AssignTaskActivity.this,TaskStatus.TASK_PREVIEW.getValue());
                break;
            case R.id.select_assigned_task_layout:
                Gson gson = new Gson();
                // The token is read at click time, so the React Native screen gets the token of
                // the session that is current when the user taps.
                IntentBean intentBean = new IntentBean(UserManager.getIns().getLoginData().getAccess_token(),"ArrangeList");
                // Gson serializes the bean's fields into a single JSON string, which RNActivity
                // receives as one argument rather than as separate extras.
                String intentData = gson.toJson(intentBean);
                RNActivity.startActivity(this, "RNTeacher", intentData);
                break;
            case R.id.unit_testing_task_layout:
                SelectedTaskClassActivity.start(AssignTaskActivity.this,TaskStatus.TASK_UNIT_TESTING.getValue());
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        // This layout must contain every id bound above, or the binding class throws while the
        // views are being bound.
        return R.layout.activity_assign_task;
    }
}
