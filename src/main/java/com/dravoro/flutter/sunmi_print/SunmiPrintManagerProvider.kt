package com.dravoro.flutter.sunmi_print

/**
 * Implemented by the Application class so that plugins can reach its print manager.
 */
interface SunmiPrintManagerProvider {
  val sunmiPrintManager: SunmiPrintManager
}
