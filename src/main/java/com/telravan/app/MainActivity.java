/*
 * Reuses Capacitor's BridgeActivity unchanged, adding no fields, overrides or behavior.
 */
package com.telravan.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
