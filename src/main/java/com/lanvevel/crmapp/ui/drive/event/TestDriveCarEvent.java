/*
 * Wraps a TestDriveCarInfoBean in a public field as the payload of a posted event.
 */
package com.lanvevel.crmapp.ui.drive.event;

import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;

/**
 * 选择车型事件post
 */

public class TestDriveCarEvent {

    public TestDriveCarInfoBean bean;

    public TestDriveCarEvent(TestDriveCarInfoBean bean) {
        this.bean = bean;
    }
}
