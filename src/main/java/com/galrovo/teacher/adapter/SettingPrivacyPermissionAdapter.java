/*
 * Lists privacy permissions with a name, a description and a status label, and reports taps on
 * rows whose permission is not granted. Each bind chooses the label text and color from the bean's
 * flag. The click handler checks the same flag again when the tap happens, so only rows still
 * lacking the permission reach the listener. The labels change only after the caller updates the
 * beans and notifies the adapter.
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
import com.galrovo.teacher.bean.PrivacyPermissionBean;

import java.util.List;

/**
 * @Description 设置隐私权限适配器
 */

public class SettingPrivacyPermissionAdapter extends RecyclerView.Adapter<SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder> {
    private List<PrivacyPermissionBean> listData;
    private Context context;

    /**
     * Stays null until setOnItemClick is called, and until then taps on rows without the
     * permission do nothing.
     */
    private MyItemClickListener myItemClickListener;

    //获取数据
    public List<PrivacyPermissionBean> getMyResults() {
        return listData;
    }


    public SettingPrivacyPermissionAdapter(Context context, List<PrivacyPermissionBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public SettingPrivacyPermissionHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_privacy_permission_list_view, parent, false);
        return new SettingPrivacyPermissionHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingPrivacyPermissionHolder holder, final int position) {
        final PrivacyPermissionBean privacyPermissionBean = listData.get(position);
        holder.nameTv.setText(privacyPermissionBean.getPermissionName());
        holder.tipTv.setText(privacyPermissionBean.getPermissionDesc());
        // Each branch sets both the text and the color, so a recycled row never keeps the look of
        // the other state.
        if (privacyPermissionBean.isHasPermission()) {
            holder.statusTv.setText("已开启");
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.statusTv.setText("去设置");
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_659BFF));
        }

        // The flag is read when the tap happens, not when the row binds. A bean marked granted
        // after binding therefore blocks the callback even before the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyPermissionBean.isHasPermission()) {
                    return;
                }
                if (myItemClickListener != null) {
                    // The type is always 0 here, and the position is the one captured when the row
                    // was bound.
                    myItemClickListener.onItemClick(v, privacyPermissionBean, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     *  自定义item点击监听
     */
    public interface MyItemClickListener {
        void onItemClick(View v,PrivacyPermissionBean privacyPermissionBean, int position, int type);
    }

    /**
     *  自定义item点击事件
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class SettingPrivacyPermissionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.tip_tv)
        TextView tipTv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        public SettingPrivacyPermissionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
