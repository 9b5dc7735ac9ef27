package com.app.kent.base.base;

import java.io.Serializable;

/**
 * 接口数据基类
 */

public class BaseEntity implements Serializable {
}
