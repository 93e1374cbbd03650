/*
 * Caches the child views of a RecyclerView item by resource id in a SparseArray, so a repeated
 * lookup for the same id skips findViewById while the holder is reused. The setters look the view
 * up through getView and return this, so calls can be chained.
 */
package com.galrovo.teacher.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    //因为ViewHolder不像ListView的ViewHolder那么固定，所以我不能够写L内部类，所以
    //我们就用SparseArray来存放itemview中的内部布局，使其来复用；
    private SparseArray<View> mView;


    public ViewHolder(View itemView) {
        super(itemView);
        mView = new SparseArray<>();
    }

    /**
     * 1.根据资源id来找到itemView上的布局
     * 区分TextView和EditText
     * <p>
     * 无论是获取对象还是设置数据，都先去获取，获取到了在进行相应的操作。
     * 优点：达到了复用，自动判别，不知道到底拿到的是TextView，还是EditText，所以用了泛型
     * 缺点：需要强制转化
     */
    public <T extends View> T getView(int resId) {
        //我们在取对象时，先从集合里面取，取不到，在找，找到在放入到集合里面；
        View view = mView.get(resId);
        // A lookup for an id that is not in itemView stores null, and the next call with that id
        // searches again.
        if (view == null) {
            view = itemView.findViewById(resId);
            mView.put(resId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }
    /**
     * 1.根据资源id来找到itemView上的布局
     * 区分TextView和EditText
     * <p>
     * 无论是获取对象还是设置数据，都先去获取，获取到了在进行相应的操作。
     * 优点：达到了复用，自动判别，不知道到底拿到的是TextView，还是EditText，所以用了泛型
     * 缺点：需要强制转化
     */
    public <T extends ViewGroup> T getViewGroup(int resId) {
        //我们在取对象时，先从集合里面取，取不到，在找，找到在放入到集合里面；
        View view = mView.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            mView.put(resId, view);
        }
        return (T) view;
    }

    /**
     * 设置文本数据
     * CharSequence是文本类型
     */
    public ViewHolder setText(int resId, CharSequence text) {
        TextView textView = getView(resId);
        // String.valueOf turns a null text into the literal string "null" rather than clearing the
        // view.
        textView.setText(String.valueOf(text));
        return this;
    }

    /**
     * 设置提示文本数据
     */
    public ViewHolder setHintText(int resId, CharSequence text) {
        TextView textView = getView(resId);
        textView.setHint(String.valueOf(text));
        return this;
    }

    /**
     * 设置图片
     */
    public ViewHolder setImageResource(int resId, int imageId) {
        ImageView imageView = getView(resId);
        // imageId is a drawable resource id, not a view id like resId.
        imageView.setImageResource(imageId);
        return this;
    }
}
