/*
 * Declares an empty subclass of BaseEntity that adds no fields or methods.
 */
package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;

public class TrackInfoPerfectBean extends BaseEntity {
}
