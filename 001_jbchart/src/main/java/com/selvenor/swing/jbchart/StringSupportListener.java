package com.selvenor.swing.jbchart;

import java.util.EventListener;

/**
 * Told when the data of a StringSupport changes.
 */
public interface StringSupportListener
  extends EventListener
{
  public void stringChanged(StringSupportEvent se);
}
