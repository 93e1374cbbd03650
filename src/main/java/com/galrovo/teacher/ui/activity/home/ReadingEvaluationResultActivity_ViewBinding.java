/*
 * Binds the result screen's header, score and content views and routes the "again" and "submit"
 * taps to onClick. unbind clears all of them and throws if it is called a second time.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ReadingEvaluationResultActivity_ViewBinding implements Unbinder {
  private ReadingEvaluationResultActivity target;

  private View againTvView;
  private View submitTvView;

  public ReadingEvaluationResultActivity_ViewBinding(ReadingEvaluationResultActivity target) {
    // Defaulting to the decor view lets the lookups reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingEvaluationResultActivity_ViewBinding(final ReadingEvaluationResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if the id is missing or the view has a different type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.again_tv, "method 'onClick'");
    // Kept so that unbind can detach this listener.
    againTvView = view;
    // The debouncing listener helps keep a quick double tap, on submit for example, from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingEvaluationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw above.
    this.target = null;

    target.headerView = null;
    target.scoreTv = null;
    target.contentTv = null;

    againTvView.setOnClickListener(null);
    againTvView = null;
    submitTvView.setOnClickListener(null);
    // Detaching both listeners drops their references to the activity, which they hold through the
    // final target parameter.
    submitTvView = null;
  }
}
