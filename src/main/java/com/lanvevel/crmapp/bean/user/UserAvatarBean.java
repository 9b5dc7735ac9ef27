/*
 * Carries only the success flag of an avatar upload. The flag stays false until it is set.
 */
package com.lanvevel.crmapp.bean.user;

/**
 * 上传头像的返回。
 */
public class UserAvatarBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
