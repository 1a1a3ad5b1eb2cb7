package com.zenvalio.common.base;

/**
 * 所有Model的基类
 */
public interface BaseModel {
}
