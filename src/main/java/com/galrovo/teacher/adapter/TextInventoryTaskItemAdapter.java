/*
 * Shows a list of result entries for one task kind, chosen once at construction, so every row uses
 * the same layout. onCreateViewHolder maps the kind to one of three holder classes.
 * onBindViewHolder then dispatches on the holder's class and again on the kind to decide which
 * bean fields fill which views. Some fields hold ampersand-separated values that are either paired
 * into one line or laid out as tags. The list passed in is used directly, so a caller that changes
 * it must notify the adapter itself.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.utils.TextInventoryTaskStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TextInventoryTaskItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list shared with the caller; it is read by index on each bind.
     */
    private List<ResultListBean> listData;
    private Context context;
    /**
     * Task kind compared against TextInventoryTaskStatus values; it never changes, so all rows get
     * the same holder class.
     */
    private int type;

    /**
     * Returns the adapter's own list instance, so changes made through it affect what is shown.
     */
    public List<ResultListBean> getMyResults (){
        return listData;
    }

    public TextInventoryTaskItemAdapter(Context context, List<ResultListBean> listData, int type){
        this.context = context;
        this.listData = listData;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored because getItemViewType is not overridden. FALLIBILITY
        // and POLYPHONY share the first layout, EXTEND and MATCH the second, and CONCLUDE the
        // third.
        if (type == TextInventoryTaskStatus.FALLIBILITY.getValue()) {
            return new TextInventoryTaskItemHolder(LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_1_list_view, viewGroup, false));
        } else if (type == TextInventoryTaskStatus.POLYPHONY.getValue()) {
            return new TextInventoryTaskItemHolder(LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_1_list_view, viewGroup, false));
        } else if (type == TextInventoryTaskStatus.EXTEND.getValue()) {
            return new TextInventoryTaskItemExpandHolder(LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_2_list_view, viewGroup, false));
        } else if (type == TextInventoryTaskStatus.MATCH.getValue()) {
            return new TextInventoryTaskItemExpandHolder(LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_2_list_view, viewGroup, false));
        } else if (type == TextInventoryTaskStatus.CONCLUDE.getValue()) {
            return new TextInventoryTaskItemThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_3_list_view, viewGroup, false));
        }
        // Any other kind falls back to the first layout; onBindViewHolder then sets only the name
        // line, because neither of the inner kind branches matches.
        return new TextInventoryTaskItemHolder(LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_1_list_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Position is used directly, so the list must still hold this index when the row is bound.
        ResultListBean resultListBean = listData.get(i);
        if (viewHolder instanceof TextInventoryTaskItemHolder) {
            TextInventoryTaskItemHolder holder = (TextInventoryTaskItemHolder) viewHolder;
            holder.nameTv.setText(resultListBean.getLessonContent());
            if (type == TextInventoryTaskStatus.FALLIBILITY.getValue()) {
                holder.contentTv.setText(resultListBean.getExpand());
                // Both answer texts must be non-empty for the answer pair to be shown; otherwise
                // both views are hidden so a recycled row doesn't show the previous entry's
                // values.
                if (!TextUtils.isEmpty(resultListBean.getExpandCorrect()) &&
                        !TextUtils.isEmpty(resultListBean.getExpandError())) {
                    holder.rightTv.setVisibility(View.VISIBLE);
                    holder.errorTv.setVisibility(View.VISIBLE);
                    holder.rightTv.setText(resultListBean.getExpandCorrect());
                    holder.errorTv.setText(resultListBean.getExpandError());
                } else {
                    holder.rightTv.setVisibility(View.GONE);
                    holder.errorTv.setVisibility(View.GONE);
                }
                holder.errorTv.setVisibility(View.GONE);
            } else if (type == TextInventoryTaskStatus.POLYPHONY.getValue()) {
                // Hidden up front because this kind never uses the answer pair.
                holder.rightTv.setVisibility(View.GONE);
                holder.errorTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(resultListBean.getExpand()) &&
                        !TextUtils.isEmpty(resultListBean.getExpandCorrect())) {
                    // Example: expand "a&b" with correct "x&y" gives "a（x）    b（y）    ".
                    String[] ds = resultListBean.getExpand().split("&");
                    String[] hs = resultListBean.getExpandCorrect().split("&");
                    StringBuffer sb = new StringBuffer();
                    // When the part counts differ, or either field is empty, contentTv is not set
                    // here and keeps its earlier text.
                    if (ds.length == hs.length) {
                        for (int j = 0; j < ds.length; j++) {
                            sb.append(ds[j] + "（" + hs[j] + "）" + "    ");
                        }
                        holder.contentTv.setText(sb.toString());
                    }
                }
            }
        } else if (viewHolder instanceof TextInventoryTaskItemExpandHolder) {
            // EXTEND shows the title and first divider, with the lesson content as the title and
            // the type field as the body. MATCH hides both and puts the lesson content in the
            // body.
            if (type == TextInventoryTaskStatus.EXTEND.getValue()) {
                TextInventoryTaskItemExpandHolder holder = (TextInventoryTaskItemExpandHolder) viewHolder;
                holder.titleTv.setVisibility(View.VISIBLE);
                holder.lineView1.setVisibility(View.VISIBLE);
                holder.titleTv.setText(resultListBean.getLessonContent());
                holder.contentTv.setText(resultListBean.getType());
            } else if (type == TextInventoryTaskStatus.MATCH.getValue()) {
                TextInventoryTaskItemExpandHolder holder = (TextInventoryTaskItemExpandHolder) viewHolder;
                holder.titleTv.setVisibility(View.GONE);
                holder.lineView1.setVisibility(View.GONE);
                holder.contentTv.setText(resultListBean.getLessonContent());
            }
            // Both kinds then list the expand field's parts as tags, in order; e.g. "a&b&c"
            // becomes three tags.
            String[] ss = resultListBean.getExpand().split("&");
            final List<String> mVals = new ArrayList<>();
            // split drops trailing empty strings, so a value made only of ampersands gives length
            // zero and no new tag adapter is set. An empty string still yields one empty tag.
            if (ss.length > 0) {
                for (int k = 0; k < ss.length; k++) {
                    mVals.add(ss[k]);
                }
                ((TextInventoryTaskItemExpandHolder) viewHolder).taskFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag inflates its own TextView without attaching it, because the
                        // flow layout adds the returned view itself.
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.text_inventory_expand_task_tv_flowlayout,
                                ((TextInventoryTaskItemExpandHolder) viewHolder).taskFlowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
        } else if (viewHolder instanceof TextInventoryTaskItemThemeHolder) {
            // CONCLUDE rows show only the lesson content.
            TextInventoryTaskItemThemeHolder holder = (TextInventoryTaskItemThemeHolder) viewHolder;
            holder.contentTv.setText(resultListBean.getLessonContent());
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holder for FALLIBILITY and POLYPHONY rows and for the fallback; its fields are injected
     * through ButterKnife.bind by the generated binding class.
     */
    class TextInventoryTaskItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.right_tv)
        TextView rightTv;
        @BindView(R.id.error_tv)
        TextView errorTv;
        public TextInventoryTaskItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for EXTEND and MATCH rows, with a title and divider above the tag list.
     */
    class TextInventoryTaskItemExpandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.line_view_1)
        View lineView1;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.task_flowlayout)
        TagFlowLayout taskFlowlayout;
        @BindView(R.id.line_view_2)
        View lineView2;
        public TextInventoryTaskItemExpandHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for CONCLUDE rows.
     */
    class TextInventoryTaskItemThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.line_view)
        View lineView;
        public TextInventoryTaskItemThemeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
