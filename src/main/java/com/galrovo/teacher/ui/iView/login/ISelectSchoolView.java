package com.galrovo.teacher.ui.iView.login;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.AreaVoListBean;
import com.galrovo.teacher.bean.SchoolListBean;

import java.util.List;

/**
 * describe SelectSchoolActivity IView
 */
public interface ISelectSchoolView extends IBaseView {
    /**
     * 显示按地址查询学校列表数据
     */
    void showSchoolList(List<SchoolListBean> schoolBeanList);

    /**
     * 显示地址列表数据
     */
    void showAreaList(List<AreaVoListBean> areaVoListBeanList);


    /**
     * 显示地区ID
     */
    void showAreaId(String areaId);

    /**
     * 显示地址名称
     */
    void showAddressName(String addressName);
}
