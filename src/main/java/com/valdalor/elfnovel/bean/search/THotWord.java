package com.valdalor.elfnovel.bean.search;

import com.valdalor.elfnovel.base.TResponse;

import java.util.List;

/**
 * 名  称 THotWord
 * 功能描述：缓存的热搜词应答
 */
public class THotWord extends TResponse<List<String>> {
}
