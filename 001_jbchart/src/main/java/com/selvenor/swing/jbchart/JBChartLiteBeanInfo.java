package com.selvenor.swing.jbchart;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * BeanInfo for JBChartLite. The Introspector finds it by the class name plus "BeanInfo" in the
 * same package. It supplies the bean descriptor, localized property labels from the
 * JBChartXResource bundle, one custom property editor and the palette icons.
 */
public class JBChartLiteBeanInfo extends SimpleBeanInfo {

	
	/**
	 * The bean class is loaded by name on first use and reused afterwards. It stays null until one
	 * of the methods below needs it.
	 */
	static Class jbChartLiteClass;
    /**
     * Set the first time getPropertyDescriptors reaches the chartTitleAlignment descriptor, and
     * reused on later calls.
     */
    static Class titleAlignmentEditorClass;
	
    @Override
	public BeanDescriptor getBeanDescriptor() {
		Class theClazz;

        // Same lazy load-and-cache step as in getPropertyDescriptors. Both branches leave theClazz
        // equal to the cached class.
        if (jbChartLiteClass == null)
            theClazz = jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite");
        else
            theClazz = jbChartLiteClass;
        // The null second argument means no customizer class is offered, so builder tools edit the
        // bean only through the individual property descriptors.
        BeanDescriptor bd = new BeanDescriptor(theClazz, null);
        return bd;
    }
	
    @Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// The base name has no package prefix, so the bundle is looked up at the classpath
			// root. Locale.getDefault() picks the language variant and falls back to the base
			// file. If neither exists, getBundle throws and the whole method returns null.
			ResourceBundle bundle = ResourceBundle.getBundle("JBChartXResource", Locale.getDefault());

			// for reading phrases
			String showLineStg 				=		bundle.getString("showLine");
			String showSymbolStg 			=		bundle.getString("showSymbol");
			String showGridStg 				=		bundle.getString("showGrid");
			
			String yAxisTitleColorStg 	   =		bundle.getString("yAxisTitleColor");
			String gridColorStg 		   =		bundle.getString("gridColor");
			String chartTitleBackgroundStg = 		bundle.getString("ChartTitleBackground");
			// Keys are case-sensitive and do not always match property names. This key labels the
			// "background" property below, not a property called chartBackground. Renaming a key
			// means changing both the bundle file and this call.
			String chartBackgroundStg 	   =		bundle.getString("ChartBackground");

			String graphBackgroundColorStg =		bundle.getString("GraphBackgroundColor");
			String showGraphBorderStg      =		bundle.getString("ShowGraphBorder");
			String graphOpaqueStg          =		bundle.getString("GraphOpaque");
			String headerOpaqueStg         =		bundle.getString("HeaderOpaque");
			String footerOpaqueStg         =		bundle.getString("FooterOpaque");
			String legendOpaqueStg         =		bundle.getString("LegendOpaque");
			String yAxisOpaqueStg          =		bundle.getString("YAxisOpaque");

			String autoSeriesTitleStg 	   =		bundle.getString("autoSeriesTitle");
			String footerTitleStg 		   =		bundle.getString("footerTitle");
			String footerTitleFontStg 	   =		bundle.getString("footerTitleFont");
			String footerBackgroundStg     =		bundle.getString("footerBackground");

			String legendVisibilityStg 	   =		bundle.getString("legendVisibility");
			String pieGapStg 		       =		bundle.getString("pieGap");
			String pieDepthStg 		       =		bundle.getString("pieDepth");
			String yAxisScaleColorStg 	   =		bundle.getString("yAxisScaleColor");
			String xAxisScaleColorStg 	   =		bundle.getString("xAxisScaleColor");
			String chartTypeStg 		   =		bundle.getString("ChartType");
			String chartTitleForegroundStg =		bundle.getString("ChartTitleForeground");
			String legendFontStg 		   =		bundle.getString("legendFont");
			String barWidthStg 		       =		bundle.getString("barWidth");
			String footerVisibleStg 	   =		bundle.getString("footerVisible");
			String headerVisibleStg 	   =		bundle.getString("headerVisible");
			String yAxisTitleFontStg 	   =		bundle.getString("yAxisTitleFont");
			String yAxisScaleFontStg 	   =		bundle.getString("yAxisScaleFont");
			String yAxisTitleStg 		   =		bundle.getString("yAxisTitle");
			String yAxisBackgroundStg 	   =		bundle.getString("yAxisBackground");
			String autoSeriesColorStg 	   =		bundle.getString("autoSeriesColor");
			String legendBackgroundStg     =		bundle.getString("legendBackground");
			String legendForegroundStg     =		bundle.getString("legendForeground");
			String chartTitleFontStg 	   =		bundle.getString("chartTitleFont");
			String seriesGapStg 		   =		bundle.getString("seriesGap");
			String yAxisVisibilityStg 	   =		bundle.getString("yAxisVisibility");
			String lineWidthStg 		   =		bundle.getString("lineWidth");
			String lineLengthStg 		   =		bundle.getString("lineLength");
			String shadowStg 		       =		bundle.getString("shadow");
			String chartTitleStg 		   =		bundle.getString("chartTitle");
			String chartTitleAlignmentStg  = 	    bundle.getString("chartTitleAlignment");
			String fitWidthStg 		       =		bundle.getString("fitWidth");
			String gridTypeStg 		       =		bundle.getString("gridType");
			String gridStyleStg 		   =		bundle.getString("gridStyle");
			String autoAxisLabelStg 	   =		bundle.getString("autoAxisLabel");
			String axisLabelColorStg	   =		bundle.getString("axisLabelColor");
			String yAxisStepValueStg 	   =		bundle.getString("yAxisStepValue");
			String xAxisStepValueStg 	   =		bundle.getString("xAxisStepValue");
			String graphImageStg 		   =		bundle.getString("graphImage");
			String borderStg 		       =		bundle.getString("border");
			String footerForegroundStg     =		bundle.getString("footerForeground");
			String hGridStepValueStg 	   =		bundle.getString("hGridStepValue");
			String vGridStepValueStg 	   =		bundle.getString("vGridStepValue");
			String toolTipTextStg 		   =		bundle.getString("toolTipText");
			String autoMinMaxStg 		   =		bundle.getString("autoMinMax");
			String YMaxValueStg 		   =		bundle.getString("YMaxValue");
			String XMaxValueStg 		   =		bundle.getString("XMaxValue");
			String XMinValueStg 		   =		bundle.getString("XMinValue");
			String YMinValueStg 		   =		bundle.getString("YMinValue");
			String gridToScaleStg 		   =		bundle.getString("gridToScale");
			String autoStepStg 		       =		bundle.getString("autoStep");
			String depth3DStg 		       =		bundle.getString("depth3D");
			String rotation3DStg 		   =		bundle.getString("rotation3D");
			String elevation3DStg 		   =		bundle.getString("elevation3D");
			String showLabelStg 		   =		bundle.getString("showLabel");
			String showValueStg 		   =		bundle.getString("showValue");			
			String showLegendKeyStg 	   =		bundle.getString("showLegendKey");
			String rotateAxisLabelStg 	   =		bundle.getString("rotateAxisLabel");
			String autoLabelFontStg 	   =		bundle.getString("autoLabelFont");
			String labelFontStg 		   =		bundle.getString("labelFont");
			String labelPositionStg 	   =		bundle.getString("labelPosition");
			String labelForegroundStg 	   =		bundle.getString("labelForeground");
			String showSizeStg 		       =		bundle.getString("showSize");			
			String showPercentageStg 	   =		bundle.getString("showPercentage");
			String fillRadarStg 		   =		bundle.getString("fillRadar");
			String autoLabelStg 		   =		bundle.getString("autoLabel");			
			String stockCandleStg 		   =		bundle.getString("stockCandle");
			String wallColorStg 		   =		bundle.getString("wallColor");
			String axisLabelFontStg 	   =		bundle.getString("axisLabelFont");

			
			
			// for registering properties
			PropertyDescriptor chartType = new PropertyDescriptor("chartType",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
			// setDisplayName changes only the label a builder tool shows. The programmatic name
			// stays "chartType" and is what the accessors are matched against.
			chartType.setDisplayName(chartTypeStg);
			
            // Each descriptor takes a property name and the bean class. The constructor
            // capitalises the first letter to find the accessors: is/get plus set, e.g.
            // "yAxisTitleColor" maps to getYAxisTitleColor and setYAxisTitleColor. It throws
            // IntrospectionException when they are absent. The ternary loads JBChartLite on first
            // use, stores it in jbChartLiteClass and reuses it after that.
            PropertyDescriptor yAxisTitleColor = new PropertyDescriptor("yAxisTitleColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
			yAxisTitleColor.setDisplayName(yAxisTitleColorStg);

			PropertyDescriptor yAxisBackground = new PropertyDescriptor("yAxisBackground",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			yAxisBackground.setDisplayName(yAxisBackgroundStg);

			PropertyDescriptor yAxisTitle = new PropertyDescriptor("yAxisTitle",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			yAxisTitle.setDisplayName(yAxisTitleStg);

           
            PropertyDescriptor yAxisTitleFont = new PropertyDescriptor("yAxisTitleFont",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 yAxisTitleFont.setDisplayName(yAxisTitleFontStg);

			PropertyDescriptor footerTitle = new PropertyDescriptor("footerTitle",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			footerTitle.setDisplayName(footerTitleStg);

           
            PropertyDescriptor footerTitleFont = new PropertyDescriptor("footerTitleFont",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 footerTitleFont.setDisplayName(footerTitleFontStg);

			PropertyDescriptor footerBackground= new PropertyDescriptor("footerBackground",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			footerBackground.setDisplayName(footerBackgroundStg);
			
           
            // The variable is named backgroundColor, but it describes "graphBackgroundColor",
            // which is a separate property from the "background" one registered further down.
            PropertyDescriptor backgroundColor = new PropertyDescriptor("graphBackgroundColor",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		backgroundColor.setDisplayName(graphBackgroundColorStg);

           
            PropertyDescriptor legendFont = new PropertyDescriptor("legendFont",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 legendFont.setDisplayName(legendFontStg);

           
            PropertyDescriptor legendBackground = new PropertyDescriptor("legendBackground",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 legendBackground.setDisplayName(legendBackgroundStg);           

           	
            // The property is "yAxisVisible", while its key and variable use "yAxisVisibility".
            // The same split applies to "legendVisible" and "legendVisibility" just below.
            PropertyDescriptor yAxisVisible = new PropertyDescriptor("yAxisVisible",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		yAxisVisible.setDisplayName(yAxisVisibilityStg);

           	
            PropertyDescriptor legendVisible = new PropertyDescriptor("legendVisible",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		legendVisible.setDisplayName(legendVisibilityStg);

            PropertyDescriptor footerVisible = new PropertyDescriptor("footerVisible",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		footerVisible.setDisplayName(footerVisibleStg);

			PropertyDescriptor seriesGap = new PropertyDescriptor("seriesGap",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			seriesGap.setDisplayName(seriesGapStg);

			PropertyDescriptor barWidth = new PropertyDescriptor("barWidth",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			barWidth.setDisplayName(barWidthStg);

			PropertyDescriptor pieGap= new PropertyDescriptor("pieGap",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			pieGap.setDisplayName(pieGapStg);

			PropertyDescriptor showGrid = new PropertyDescriptor("showGrid",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showGrid.setDisplayName(showGridStg);

			PropertyDescriptor shadow = new PropertyDescriptor("shadow",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			shadow.setDisplayName(shadowStg);

			PropertyDescriptor fitWidth = new PropertyDescriptor("fitWidth",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			fitWidth.setDisplayName(fitWidthStg);

			PropertyDescriptor chartTitle= new PropertyDescriptor("chartTitle",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			chartTitle.setDisplayName(chartTitleStg);

            PropertyDescriptor chartTitleAlignment = new PropertyDescriptor("chartTitleAlignment",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
            // Only this property gets a custom editor. TitleAlignmentEditor is loaded by name once
            // and kept in titleAlignmentEditorClass. If that class is missing, loadClass throws
            // NoClassDefFoundError rather than returning null.
            chartTitleAlignment.setPropertyEditorClass(titleAlignmentEditorClass == null ? titleAlignmentEditorClass = loadClass("com.selvenor.swing.jbchart.TitleAlignmentEditor") : titleAlignmentEditorClass);
            chartTitleAlignment.setDisplayName(chartTitleAlignmentStg);

            PropertyDescriptor chartTitleFont = new PropertyDescriptor("chartTitleFont",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 chartTitleFont.setDisplayName(chartTitleFontStg);

            PropertyDescriptor chartTitleForeground = new PropertyDescriptor("chartTitleForeground",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 chartTitleForeground.setDisplayName(chartTitleForegroundStg);

           	
            PropertyDescriptor chartTitleBackground = new PropertyDescriptor("chartTitleBackground",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		 chartTitleBackground.setDisplayName(chartTitleBackgroundStg);

			PropertyDescriptor lineLength= new PropertyDescriptor("lineLength",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			lineLength.setDisplayName(lineLengthStg);

			PropertyDescriptor lineWidth = new PropertyDescriptor("lineWidth",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			lineWidth.setDisplayName(lineWidthStg);

			PropertyDescriptor autoSeriesTitle = new PropertyDescriptor("autoSeriesTitle",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoSeriesTitle.setDisplayName(autoSeriesTitleStg);

			PropertyDescriptor gridColor= new PropertyDescriptor("gridColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			gridColor.setDisplayName(gridColorStg);

			PropertyDescriptor yAxisScaleColor = new PropertyDescriptor("yAxisScaleColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			yAxisScaleColor.setDisplayName(yAxisScaleColorStg);

			PropertyDescriptor autoSeriesColor = new PropertyDescriptor("autoSeriesColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoSeriesColor.setDisplayName(autoSeriesColorStg);

			PropertyDescriptor autoAxisLabel= new PropertyDescriptor("autoAxisLabel",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoAxisLabel.setDisplayName(autoAxisLabelStg);

			PropertyDescriptor yAxisStepValue= new PropertyDescriptor("yAxisStepValue",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			yAxisStepValue.setDisplayName(yAxisStepValueStg);

			// Despite the Stg suffix, this variable holds the descriptor for
			// "gridLinesDisplayType". Its label comes from the "gridType" key.
			PropertyDescriptor gridLinesDisplayTypeStg = new PropertyDescriptor("gridLinesDisplayType",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
           gridLinesDisplayTypeStg.setDisplayName(gridTypeStg);

			PropertyDescriptor border = new PropertyDescriptor("border",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			border.setDisplayName(borderStg);

           
            PropertyDescriptor footerForeground = new PropertyDescriptor("footerForeground",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		footerForeground.setDisplayName(footerForegroundStg);

			PropertyDescriptor hGridStepValue= new PropertyDescriptor("hGridStepValue",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			hGridStepValue.setDisplayName(hGridStepValueStg);

			PropertyDescriptor xAxisStepValue= new PropertyDescriptor("xAxisStepValue",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			xAxisStepValue.setDisplayName(xAxisStepValueStg);

			PropertyDescriptor axisLabelColor = new PropertyDescriptor("axisLabelColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			axisLabelColor.setDisplayName(axisLabelColorStg);

			PropertyDescriptor xAxisScaleColor = new PropertyDescriptor("xAxisScaleColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			xAxisScaleColor.setDisplayName(xAxisScaleColorStg);

			PropertyDescriptor vGridStepValue= new PropertyDescriptor("vGridStepValue",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			vGridStepValue.setDisplayName(vGridStepValueStg);

			// The property name here is "background", labelled by the "ChartBackground" key. Like
			// "border" and "toolTipText", it is resolved the same way as the others, so
			// getBackground and setBackground must be reachable on JBChartLite, declared or
			// inherited.
			PropertyDescriptor chartBackground = new PropertyDescriptor("background",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			chartBackground.setDisplayName(chartBackgroundStg);

           
            PropertyDescriptor graphOpaque = new PropertyDescriptor("graphOpaque",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		graphOpaque.setDisplayName(graphOpaqueStg);

           
            PropertyDescriptor showGraphBorder = new PropertyDescriptor("showGraphBorder",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		showGraphBorder.setDisplayName(showGraphBorderStg);

           
            PropertyDescriptor headerVisible = new PropertyDescriptor("headerVisible",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		headerVisible.setDisplayName(headerVisibleStg);

           
            PropertyDescriptor headerOpaque = new PropertyDescriptor("headerOpaque",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		headerOpaque.setDisplayName(headerOpaqueStg);

           	
            PropertyDescriptor footerOpaque = new PropertyDescriptor("footerOpaque",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		footerOpaque.setDisplayName(footerOpaqueStg);

           	
            PropertyDescriptor legendOpaque = new PropertyDescriptor("legendOpaque",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		legendOpaque.setDisplayName(legendOpaqueStg);

           	
            PropertyDescriptor yAxisOpaque = new PropertyDescriptor("yAxisOpaque",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		yAxisOpaque.setDisplayName(yAxisOpaqueStg);

           
            PropertyDescriptor toolTipText = new PropertyDescriptor("toolTipText",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		toolTipText.setDisplayName(toolTipTextStg);

			PropertyDescriptor autoMinMax= new PropertyDescriptor("autoMinMax",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoMinMax.setDisplayName(autoMinMaxStg);

           
            // The descriptor name starts with a lowercase x, so the accessors looked up are
            // getXMaxValue and setXMaxValue. The bundle key "XMaxValue" is spelled differently and
            // only supplies the label. The same holds for the three min/max descriptors that
            // follow.
            PropertyDescriptor XMaxValue = new PropertyDescriptor("xMaxValue",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		XMaxValue.setDisplayName(XMaxValueStg);

           
            PropertyDescriptor XMinValue = new PropertyDescriptor("xMinValue",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		XMinValue.setDisplayName(XMinValueStg);

           	
            PropertyDescriptor YMaxValue = new PropertyDescriptor("yMaxValue",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		YMaxValue.setDisplayName(YMaxValueStg);

           	
            PropertyDescriptor YMinValue = new PropertyDescriptor("yMinValue",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		YMinValue.setDisplayName(YMinValueStg);

			PropertyDescriptor legendForeground = new PropertyDescriptor("legendForeground",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
           legendForeground.setDisplayName(legendForegroundStg);

           	
            PropertyDescriptor gridStyle = new PropertyDescriptor("gridStyle",
           		 jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass); 
           		gridStyle.setDisplayName(gridStyleStg);

			PropertyDescriptor showSymbol = new PropertyDescriptor("showSymbol",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showSymbol.setDisplayName(showSymbolStg);

			PropertyDescriptor showLine = new PropertyDescriptor("showLine",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showLine.setDisplayName(showLineStg);

			PropertyDescriptor pieDepth = new PropertyDescriptor("pieDepth",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			pieDepth.setDisplayName(pieDepthStg);

			PropertyDescriptor gridToScale = new PropertyDescriptor("gridToScale",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			gridToScale.setDisplayName(gridToScaleStg);

			PropertyDescriptor autoStep = new PropertyDescriptor("autoStep",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoStep.setDisplayName(autoStepStg);

			PropertyDescriptor depth3D = new PropertyDescriptor("depth3D",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			depth3D.setDisplayName(depth3DStg);

			PropertyDescriptor rotation3D = new PropertyDescriptor("rotation3D",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			rotation3D.setDisplayName(rotation3DStg);

			PropertyDescriptor elevation3D = new PropertyDescriptor("elevation3D",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			elevation3D.setDisplayName(elevation3DStg);

			PropertyDescriptor showValue = new PropertyDescriptor("showValue",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showValue.setDisplayName(showValueStg);

			PropertyDescriptor showLabel = new PropertyDescriptor("showLabel",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showLabel.setDisplayName(showLabelStg);

			PropertyDescriptor showLegendKey = new PropertyDescriptor("showLegendKey",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showLegendKey.setDisplayName(showLegendKeyStg);

			PropertyDescriptor rotateAxisLabel = new PropertyDescriptor("rotateAxisLabel",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			rotateAxisLabel.setDisplayName(rotateAxisLabelStg);

			PropertyDescriptor autoLabelFont = new PropertyDescriptor("autoLabelFont",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoLabelFont.setDisplayName(autoLabelFontStg);

			PropertyDescriptor labelFont = new PropertyDescriptor("labelFont",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			labelFont.setDisplayName(labelFontStg);

			PropertyDescriptor labelPosition = new PropertyDescriptor("labelPosition",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			labelPosition.setDisplayName(labelPositionStg);

			PropertyDescriptor labelForeground = new PropertyDescriptor("labelForeground",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			labelForeground.setDisplayName(labelForegroundStg);

			PropertyDescriptor showSize = new PropertyDescriptor("showSize",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showSize.setDisplayName(showSizeStg);

			PropertyDescriptor showPercentage = new PropertyDescriptor("showPercentage",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			showPercentage.setDisplayName(showPercentageStg);

			PropertyDescriptor fillRadar = new PropertyDescriptor("fillRadar",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			fillRadar.setDisplayName(fillRadarStg);

			PropertyDescriptor stockCandle = new PropertyDescriptor("stockCandle",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
           stockCandle.setDisplayName(stockCandleStg);

			PropertyDescriptor yAxisScaleFont = new PropertyDescriptor("yAxisScaleFont",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			yAxisScaleFont.setDisplayName(yAxisScaleFontStg);

			PropertyDescriptor wallColor = new PropertyDescriptor("wallColor",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			wallColor.setDisplayName(wallColorStg);

			PropertyDescriptor autoLabel = new PropertyDescriptor("autoLabel",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			autoLabel.setDisplayName(autoLabelStg);

			PropertyDescriptor axisLabelFont = new PropertyDescriptor("axisLabelFont",
					jbChartLiteClass == null ? jbChartLiteClass = loadClass("com.selvenor.swing.jbchart.JBChartLite") : jbChartLiteClass);
			axisLabelFont.setDisplayName(axisLabelFontStg);

			
			// This array is the explicit property list handed to the Introspector, and a
			// descriptor built above but left out of it is simply discarded. Adding a property
			// takes three matching edits: a bundle key read above, a descriptor built from it, and
			// an entry here.
			PropertyDescriptor propertyDescriptors[] = 
				{chartType,
					yAxisTitleColor,	yAxisBackground,	yAxisTitle,	 yAxisTitleFont,
					footerTitle,
					footerTitleFont,		footerBackground,		backgroundColor,
					legendFont,		legendBackground,		yAxisVisible,
					legendVisible,		footerVisible,		seriesGap,		barWidth,
					pieGap,		showGrid,		shadow,		fitWidth,
					chartTitle,		chartTitleAlignment,	 chartTitleFont,		chartTitleForeground,		chartTitleBackground,
					lineLength,	lineWidth,		autoSeriesTitle,		gridColor,
					yAxisScaleColor,
					autoSeriesColor,	autoAxisLabel,		 yAxisStepValue,		gridLinesDisplayTypeStg,
					border,		footerForeground,	 hGridStepValue,		xAxisStepValue,
					axisLabelColor,		xAxisScaleColor,		vGridStepValue,		
					chartBackground,graphOpaque,	showGraphBorder,
					headerVisible,	headerOpaque,	footerOpaque,
					legendOpaque,	yAxisOpaque,	toolTipText,
					autoMinMax,		XMaxValue, XMinValue, YMaxValue, YMinValue, 
					legendForeground,	gridStyle,		showSymbol,		showLine, 
					pieDepth,	gridToScale,		autoStep,	 depth3D, rotation3D, elevation3D,
					showValue,	showLabel,		showLegendKey,	 rotateAxisLabel,
					autoLabelFont,		labelFont,	labelPosition,	 labelForeground, 
					showSize,	showPercentage,		fillRadar,
					stockCandle,		yAxisScaleFont,	wallColor,	 autoLabel,
					axisLabelFont
				};
				return propertyDescriptors;			
			}
				catch (Exception e) {
				// The trace goes only to standard error. The caller sees nothing but the null
				// result.
				e.printStackTrace();
				return null;
				}
	}
	
	
	
	//connects the imgs to this beans
    @Override
	public Image getIcon(int iconType) {
        // SimpleBeanInfo.loadImage resolves the name relative to this class, so the GIF files must
        // sit in the com/selvenor/swing/jbchart resource directory. A missing file yields null rather
        // than an exception.
        if (iconType == BeanInfo.ICON_COLOR_16x16)
            return loadImage("JBChartIconColor16.gif");
        if (iconType == BeanInfo.ICON_COLOR_32x32)
            return loadImage("JBChartIconColor32.gif");
        if (iconType == BeanInfo.ICON_MONO_16x16)
            return loadImage("JBChartIconMono16.gif");
        if (iconType == BeanInfo.ICON_MONO_32x32)
            return loadImage("JBChartIconMono32.gif");
		// Any iconType other than the four BeanInfo constants gets no icon.
		return null;
	}
	
    /**
     * Resolves a class by fully qualified name through Class.forName, which uses this class's
     * loader and initializes the class. A ClassNotFoundException is rethrown as
     * NoClassDefFoundError. That is an Error, so the catch of Exception in getPropertyDescriptors
     * does not absorb it: a missing JBChartLite or TitleAlignmentEditor escapes to the caller
     * instead of producing null.
     */
    static Class loadClass(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
