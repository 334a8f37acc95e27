package com.selvenor.swing.jbchart;

import java.beans.PropertyEditorSupport;

/**
 * Property editor of chartTitleAlignment: a choice of the values that
 * ChartTitle knows.
 */
public class TitleAlignmentEditor
  extends PropertyEditorSupport
{
  public String[] getTags()
  {
    return new String[] {"LEFT", "CENTER", "RIGHT"};
  }
}
