package com.prinonia.login.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of mobileverificode; only the envelope is checked.
 */
public class VerifyCodeModel extends BaseModel {
}
