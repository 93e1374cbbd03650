/*
 * Shows a list of accuracy scores, one row per string in the supplied list, each drawn as a round
 * progress bar with a numbered label. The constructor keeps the given list by reference, so
 * getMyResults returns that same list and the rows show whatever it holds at the next bind. A tap
 * on a row goes to an optional listener with an empty item string and type 0.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.RoundProgressBar;

import java.util.List;

public class CheckUnitTestTaskAccuracyInfoAdapter extends RecyclerView.Adapter<CheckUnitTestTaskAccuracyInfoAdapter.CheckUnitTestTaskAccuracyInfoHolder> {
    private Context context;
    private List<String> listData;
    private MyItemClickListener myItemClickListener;

    public List<String> getMyResults() {
        return listData;
    }

    public CheckUnitTestTaskAccuracyInfoAdapter(Context context, List<String> trayItems) {
        this.context = context;
        this.listData = trayItems;
    }

    @Override
    public CheckUnitTestTaskAccuracyInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_check_unit_test_task_accuracy_info_list_view, parent, false);
        return new CheckUnitTestTaskAccuracyInfoHolder(v);
    }

    @Override
    public void onBindViewHolder(CheckUnitTestTaskAccuracyInfoHolder holder, final int position) {
        // Each entry must be the decimal text of an integer, because it is parsed for the progress
        // value; a non-numeric string makes Integer.parseInt throw NumberFormatException.
        String score = listData.get(position);

        holder.accuracyProgressBar.setProgress(Integer.parseInt(score));
        // The colour test compares text, so only the exact string "100" selects color_01AF66,
        // while "99" or "0" select color_FC3926.
        holder.accuracyProgressBar.setCricleProgressColor(score.equals("100") ? context.getResources().getColor(R.color.color_01AF66) : context.getResources().getColor(R.color.color_FC3926));
        // Rows are numbered from one: position 0 is formatted into the string resource as 1,
        // position 4 as 5.
        holder.nameTv.setText(context.getString(R.string.check_unit_test_task_accuracy_info_num_text, Integer.valueOf(position + 1)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping a row does nothing.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, "",position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, String item, int position, int type);
    }

    class CheckUnitTestTaskAccuracyInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accuracy_progressBar)
        RoundProgressBar accuracyProgressBar;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public CheckUnitTestTaskAccuracyInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
