/*
 * Serializable message that pairs a course id with that course's new sign-up status string; the
 * constructor sets both public fields.
 */
package com.prinonia.pregnant.eventbus;

import java.io.Serializable;

/**
 * 课程报名状态变化通知
 */
public class SignStatusChangeEvent implements Serializable {

    // 课程的ID
    public String courseId;
    // 课程的报名状态
    public String signStatus;

    public SignStatusChangeEvent(String courseId, String signStatus) {
        this.courseId = courseId;
        this.signStatus = signStatus;
    }
}
