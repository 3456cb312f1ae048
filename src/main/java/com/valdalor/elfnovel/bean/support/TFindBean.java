package com.valdalor.elfnovel.bean.support;

/**
 * 名  称 TFindBean
 */
public class TFindBean {
}
