/*
 * Two event categories that TEventUtils passes through its logAll methods.
 */
package com.valdalor.elfnovel.utils;

public enum TEventType {

    NORMAL,

    ERROR;

}
