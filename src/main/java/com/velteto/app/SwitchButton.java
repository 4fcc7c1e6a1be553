package com.velteto.app;

/**
 * Has no members, so nothing can be switched or configured through this class.
 */
public class SwitchButton {
}
