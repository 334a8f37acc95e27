package com.selvenor.swing.jbchart;

import java.util.EventObject;

/**
 * Tells a StringSupportListener which StringSupport changed; it is the source.
 */
public class StringSupportEvent
  extends EventObject
{
  public StringSupportEvent(StringSupport source)
  {
    super(source);
  }
}
