/*
 * Wraps a TestDriveCustomerListBean in a public field as the payload of a posted event.
 */
package com.lanvevel.crmapp.ui.drive.event;

import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;

/**
 * 选择客户事件post
 */

public class TestDriveCustomerEvent {

    public TestDriveCustomerListBean bean;

    public TestDriveCustomerEvent(TestDriveCustomerListBean bean) {
        this.bean = bean;
    }
}
