package com.galrovo.teacher.base;

/**
 * @Description 界面初始化接口
 **/
public interface IBaseView {

    /**
     * 初始化配置，Activity,Fragment
     */
    void initView();
}
