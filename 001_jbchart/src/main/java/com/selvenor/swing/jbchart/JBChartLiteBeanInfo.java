/*
 * Supplies JavaBeans introspection metadata for JBChartLite so that a visual builder can show it
 * with localized property names and an icon. getPropertyDescriptors first reads every display
 * label from the JBChartXResource bundle. It then builds one PropertyDescriptor per exposed
 * property, bound to JBChartLite's accessors, gives each its label, and returns them together in
 * one array. The lookups and the descriptor builds share one try block, so a single missing key or
 * accessor makes the method return null instead of a partial list. getBeanDescriptor and getIcon
 * are independent of that path and of each other.
 */
package com.selvenor.swing.jbchart;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Extends SimpleBeanInfo, whose inherited defaults return null for what is not overridden here,
 * such as event sets and method descriptors. The Introspector treats each of those nulls as a
 * request to work the information out by reflection on JBChartLite itself.
 */
public class JBChartLiteBeanInfo extends SimpleBeanInfo {
	
    @Override
	public BeanDescriptor getBeanDescriptor() {
        // The second argument names a Customizer class when a bean has one; passing null declares
        // that JBChartLite has none.
        return new BeanDescriptor(JBChartLite.class, null);
    }
	
    /**
     * Every call repeats the bundle lookup and rebuilds all descriptors, and no field caches them,
     * so each call returns a new array. Locale.getDefault() is also read per call, so a change of
     * default locale shows up on the next call.
     */
    @Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// An IntrospectionException from a descriptor constructor and a MissingResourceException
		// from a lookup both land in the catch at the end. The result is therefore all or nothing:
		// either every descriptor is returned or the method returns null.
		try {
			// The base name has no package prefix, so the bundle is searched at the root of the
			// class path and not beside this class. With a default locale of fr_FR, the search
			// tries JBChartXResource_fr_FR, then JBChartXResource_fr, then the base
			// JBChartXResource. If none exists, getBundle throws and the method returns null.
			ResourceBundle bundle = ResourceBundle.getBundle("JBChartXResource", Locale.getDefault());

			// for reading phrases
			String showLineStg 				=		bundle.getString("showLine");
			// Every key read in this block must resolve, because one missing key throws before any
			// descriptor is built and the whole method then returns null.
			String showSymbolStg 			=		bundle.getString("showSymbol");
			String showGridStg 				=		bundle.getString("showGrid");
			
			String yAxisTitleColorStg 	   =		bundle.getString("yAxisTitleColor");
			String gridColorStg 		   =		bundle.getString("gridColor");
			// Bundle keys are matched case-sensitively and the keys here mix styles, for example
			// showLine beside ChartTitleBackground and GraphBackgroundColor. The resource file
			// must therefore spell each key exactly as written here.
			String chartTitleBackgroundStg = 		bundle.getString("ChartTitleBackground");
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
					JBChartLite.class); 
			// The display name is the text a property sheet shows. The programmatic name passed to
			// the constructor stays chartType, while the bundle key ChartType differs from it only
			// by case, so the two strings can change independently.
			chartType.setDisplayName(chartTypeStg);
			
            // Each descriptor takes a property name and the bean class. The constructor
            // capitalises the first letter to find the accessors: is/get plus set, e.g.
            // "yAxisTitleColor" maps to getYAxisTitleColor and setYAxisTitleColor. It throws
            // IntrospectionException when they are absent.
            PropertyDescriptor yAxisTitleColor = new PropertyDescriptor("yAxisTitleColor",
					JBChartLite.class); 
			yAxisTitleColor.setDisplayName(yAxisTitleColorStg);

			PropertyDescriptor yAxisBackground = new PropertyDescriptor("yAxisBackground",
					JBChartLite.class);
			yAxisBackground.setDisplayName(yAxisBackgroundStg);

			PropertyDescriptor yAxisTitle = new PropertyDescriptor("yAxisTitle",
					JBChartLite.class);
			yAxisTitle.setDisplayName(yAxisTitleStg);

           
            PropertyDescriptor yAxisTitleFont = new PropertyDescriptor("yAxisTitleFont",
           		 JBChartLite.class); 
           		 yAxisTitleFont.setDisplayName(yAxisTitleFontStg);

			PropertyDescriptor footerTitle = new PropertyDescriptor("footerTitle",
					JBChartLite.class);
			footerTitle.setDisplayName(footerTitleStg);

           
            PropertyDescriptor footerTitleFont = new PropertyDescriptor("footerTitleFont",
           		 JBChartLite.class); 
           		 footerTitleFont.setDisplayName(footerTitleFontStg);

			PropertyDescriptor footerBackground= new PropertyDescriptor("footerBackground",
					JBChartLite.class);
			footerBackground.setDisplayName(footerBackgroundStg);
			
           
            // The local variable is called backgroundColor, but the bound property is
            // graphBackgroundColor, so the accessors are getGraphBackgroundColor and
            // setGraphBackgroundColor. It is separate from the background property registered
            // further down, and it takes its label from the GraphBackgroundColor key.
            PropertyDescriptor backgroundColor = new PropertyDescriptor("graphBackgroundColor",
           		 JBChartLite.class); 
           		backgroundColor.setDisplayName(graphBackgroundColorStg);

           
            PropertyDescriptor legendFont = new PropertyDescriptor("legendFont",
           		 JBChartLite.class); 
           		 legendFont.setDisplayName(legendFontStg);

           
            PropertyDescriptor legendBackground = new PropertyDescriptor("legendBackground",
           		 JBChartLite.class); 
           		 legendBackground.setDisplayName(legendBackgroundStg);           

           	
            // The label comes from the yAxisVisibility key, not from a key named after the
            // property, and legendVisible below follows the same split. Renaming either the
            // property or the key therefore needs only the matching side changed.
            PropertyDescriptor yAxisVisible = new PropertyDescriptor("yAxisVisible",
           		 JBChartLite.class); 
           		yAxisVisible.setDisplayName(yAxisVisibilityStg);

           	
            PropertyDescriptor legendVisible = new PropertyDescriptor("legendVisible",
           		 JBChartLite.class); 
           		legendVisible.setDisplayName(legendVisibilityStg);

            PropertyDescriptor footerVisible = new PropertyDescriptor("footerVisible",
           		 JBChartLite.class); 
           		footerVisible.setDisplayName(footerVisibleStg);

			PropertyDescriptor seriesGap = new PropertyDescriptor("seriesGap",
					JBChartLite.class);
			seriesGap.setDisplayName(seriesGapStg);

			PropertyDescriptor barWidth = new PropertyDescriptor("barWidth",
					JBChartLite.class);
			barWidth.setDisplayName(barWidthStg);

			PropertyDescriptor pieGap= new PropertyDescriptor("pieGap",
					JBChartLite.class);
			pieGap.setDisplayName(pieGapStg);

			PropertyDescriptor showGrid = new PropertyDescriptor("showGrid",
					JBChartLite.class);
			showGrid.setDisplayName(showGridStg);

			PropertyDescriptor shadow = new PropertyDescriptor("shadow",
					JBChartLite.class);
			shadow.setDisplayName(shadowStg);

			PropertyDescriptor fitWidth = new PropertyDescriptor("fitWidth",
					JBChartLite.class);
			fitWidth.setDisplayName(fitWidthStg);

			PropertyDescriptor chartTitle= new PropertyDescriptor("chartTitle",
					JBChartLite.class);
			chartTitle.setDisplayName(chartTitleStg);

            PropertyDescriptor chartTitleAlignment = new PropertyDescriptor("chartTitleAlignment",
					JBChartLite.class);
            // Only this property gets a custom editor.
            chartTitleAlignment.setPropertyEditorClass(TitleAlignmentEditor.class);
            // createPropertyEditor builds TitleAlignmentEditor through a public constructor that
            // takes the bean or through a public no-argument one, so the editor class needs one of
            // these. Setting the editor and setting the display name are independent steps, so
            // their order here does not matter.
            chartTitleAlignment.setDisplayName(chartTitleAlignmentStg);

            PropertyDescriptor chartTitleFont = new PropertyDescriptor("chartTitleFont",
           		 JBChartLite.class); 
           		 chartTitleFont.setDisplayName(chartTitleFontStg);

            PropertyDescriptor chartTitleForeground = new PropertyDescriptor("chartTitleForeground",
           		 JBChartLite.class); 
           		 chartTitleForeground.setDisplayName(chartTitleForegroundStg);

           	
            PropertyDescriptor chartTitleBackground = new PropertyDescriptor("chartTitleBackground",
           		 JBChartLite.class); 
           		 chartTitleBackground.setDisplayName(chartTitleBackgroundStg);

			PropertyDescriptor lineLength= new PropertyDescriptor("lineLength",
					JBChartLite.class);
			lineLength.setDisplayName(lineLengthStg);

			PropertyDescriptor lineWidth = new PropertyDescriptor("lineWidth",
					JBChartLite.class);
			lineWidth.setDisplayName(lineWidthStg);

			PropertyDescriptor autoSeriesTitle = new PropertyDescriptor("autoSeriesTitle",
					JBChartLite.class);
			autoSeriesTitle.setDisplayName(autoSeriesTitleStg);

			PropertyDescriptor gridColor= new PropertyDescriptor("gridColor",
					JBChartLite.class);
			gridColor.setDisplayName(gridColorStg);

			PropertyDescriptor yAxisScaleColor = new PropertyDescriptor("yAxisScaleColor",
					JBChartLite.class);
			yAxisScaleColor.setDisplayName(yAxisScaleColorStg);

			PropertyDescriptor autoSeriesColor = new PropertyDescriptor("autoSeriesColor",
					JBChartLite.class);
			autoSeriesColor.setDisplayName(autoSeriesColorStg);

			PropertyDescriptor autoAxisLabel= new PropertyDescriptor("autoAxisLabel",
					JBChartLite.class);
			autoAxisLabel.setDisplayName(autoAxisLabelStg);

			PropertyDescriptor yAxisStepValue= new PropertyDescriptor("yAxisStepValue",
					JBChartLite.class);
			yAxisStepValue.setDisplayName(yAxisStepValueStg);

			// The variable carries the Stg suffix used above for label strings, yet it holds a
			// descriptor. It binds getGridLinesDisplayType and setGridLinesDisplayType and takes
			// its label from the gridType key, whose name differs from the property name.
			PropertyDescriptor gridLinesDisplayTypeStg = new PropertyDescriptor("gridLinesDisplayType",
					JBChartLite.class);
           gridLinesDisplayTypeStg.setDisplayName(gridTypeStg);

			PropertyDescriptor border = new PropertyDescriptor("border",
					JBChartLite.class);
			border.setDisplayName(borderStg);

           
            PropertyDescriptor footerForeground = new PropertyDescriptor("footerForeground",
           		 JBChartLite.class); 
           		footerForeground.setDisplayName(footerForegroundStg);

			PropertyDescriptor hGridStepValue= new PropertyDescriptor("hGridStepValue",
					JBChartLite.class);
			hGridStepValue.setDisplayName(hGridStepValueStg);

			PropertyDescriptor xAxisStepValue= new PropertyDescriptor("xAxisStepValue",
					JBChartLite.class);
			xAxisStepValue.setDisplayName(xAxisStepValueStg);

			PropertyDescriptor axisLabelColor = new PropertyDescriptor("axisLabelColor",
					JBChartLite.class);
			axisLabelColor.setDisplayName(axisLabelColorStg);

			PropertyDescriptor xAxisScaleColor = new PropertyDescriptor("xAxisScaleColor",
					JBChartLite.class);
			xAxisScaleColor.setDisplayName(xAxisScaleColorStg);

			PropertyDescriptor vGridStepValue= new PropertyDescriptor("vGridStepValue",
					JBChartLite.class);
			vGridStepValue.setDisplayName(vGridStepValueStg);

			// The property bound here is named background, so the accessors looked up are
			// getBackground and setBackground. Its label comes from the ChartBackground key, while
			// graphBackgroundColor above uses its own key.
			PropertyDescriptor chartBackground = new PropertyDescriptor("background",
					JBChartLite.class);
			chartBackground.setDisplayName(chartBackgroundStg);

           
            // The graphOpaque label uses the capitalised key GraphOpaque, as do the other opaque
            // flags and showGraphBorder. Those keys must keep that exact case in the resource
            // file, or the lookup above throws.
            PropertyDescriptor graphOpaque = new PropertyDescriptor("graphOpaque",
           		 JBChartLite.class); 
           		graphOpaque.setDisplayName(graphOpaqueStg);

           
            PropertyDescriptor showGraphBorder = new PropertyDescriptor("showGraphBorder",
           		 JBChartLite.class); 
           		showGraphBorder.setDisplayName(showGraphBorderStg);

           
            PropertyDescriptor headerVisible = new PropertyDescriptor("headerVisible",
           		 JBChartLite.class); 
           		headerVisible.setDisplayName(headerVisibleStg);

           
            PropertyDescriptor headerOpaque = new PropertyDescriptor("headerOpaque",
           		 JBChartLite.class); 
           		headerOpaque.setDisplayName(headerOpaqueStg);

           	
            PropertyDescriptor footerOpaque = new PropertyDescriptor("footerOpaque",
           		 JBChartLite.class); 
           		footerOpaque.setDisplayName(footerOpaqueStg);

           	
            PropertyDescriptor legendOpaque = new PropertyDescriptor("legendOpaque",
           		 JBChartLite.class); 
           		legendOpaque.setDisplayName(legendOpaqueStg);

           	
            PropertyDescriptor yAxisOpaque = new PropertyDescriptor("yAxisOpaque",
           		 JBChartLite.class); 
           		yAxisOpaque.setDisplayName(yAxisOpaqueStg);

           
            PropertyDescriptor toolTipText = new PropertyDescriptor("toolTipText",
           		 JBChartLite.class); 
           		toolTipText.setDisplayName(toolTipTextStg);

			PropertyDescriptor autoMinMax= new PropertyDescriptor("autoMinMax",
					JBChartLite.class);
			autoMinMax.setDisplayName(autoMinMaxStg);

           
            // The name starts in lower case, so the constructor capitalises it to XMaxValue and
            // binds getXMaxValue and setXMaxValue. The variable and the bundle key use the capital
            // form. Passing XMaxValue as the name would find the same methods but give the
            // descriptor a different programmatic name, XMaxValue instead of xMaxValue.
            PropertyDescriptor XMaxValue = new PropertyDescriptor("xMaxValue",
           		 JBChartLite.class); 
           		XMaxValue.setDisplayName(XMaxValueStg);

           
            PropertyDescriptor XMinValue = new PropertyDescriptor("xMinValue",
           		 JBChartLite.class); 
           		XMinValue.setDisplayName(XMinValueStg);

           	
            PropertyDescriptor YMaxValue = new PropertyDescriptor("yMaxValue",
           		 JBChartLite.class); 
           		YMaxValue.setDisplayName(YMaxValueStg);

           	
            PropertyDescriptor YMinValue = new PropertyDescriptor("yMinValue",
           		 JBChartLite.class); 
           		YMinValue.setDisplayName(YMinValueStg);

			PropertyDescriptor legendForeground = new PropertyDescriptor("legendForeground",
					JBChartLite.class);
           legendForeground.setDisplayName(legendForegroundStg);

           	
            // gridStyle and gridLinesDisplayType are registered as separate properties with
            // separate accessors and separate labels, from the gridStyle and gridType keys.
            PropertyDescriptor gridStyle = new PropertyDescriptor("gridStyle",
           		 JBChartLite.class); 
           		gridStyle.setDisplayName(gridStyleStg);

			PropertyDescriptor showSymbol = new PropertyDescriptor("showSymbol",
					JBChartLite.class);
			showSymbol.setDisplayName(showSymbolStg);

			PropertyDescriptor showLine = new PropertyDescriptor("showLine",
					JBChartLite.class);
			showLine.setDisplayName(showLineStg);

			PropertyDescriptor pieDepth = new PropertyDescriptor("pieDepth",
					JBChartLite.class);
			pieDepth.setDisplayName(pieDepthStg);

			PropertyDescriptor gridToScale = new PropertyDescriptor("gridToScale",
					JBChartLite.class);
			gridToScale.setDisplayName(gridToScaleStg);

			PropertyDescriptor autoStep = new PropertyDescriptor("autoStep",
					JBChartLite.class);
			autoStep.setDisplayName(autoStepStg);

			// The three 3D settings each bind their own accessor pair. Capitalising only the first
			// letter means depth3D resolves to getDepth3D and setDepth3D; the trailing 3D is left
			// unchanged.
			PropertyDescriptor depth3D = new PropertyDescriptor("depth3D",
					JBChartLite.class);
			depth3D.setDisplayName(depth3DStg);

			PropertyDescriptor rotation3D = new PropertyDescriptor("rotation3D",
					JBChartLite.class);
			rotation3D.setDisplayName(rotation3DStg);

			PropertyDescriptor elevation3D = new PropertyDescriptor("elevation3D",
					JBChartLite.class);
			elevation3D.setDisplayName(elevation3DStg);

			PropertyDescriptor showValue = new PropertyDescriptor("showValue",
					JBChartLite.class);
			showValue.setDisplayName(showValueStg);

			PropertyDescriptor showLabel = new PropertyDescriptor("showLabel",
					JBChartLite.class);
			showLabel.setDisplayName(showLabelStg);

			PropertyDescriptor showLegendKey = new PropertyDescriptor("showLegendKey",
					JBChartLite.class);
			showLegendKey.setDisplayName(showLegendKeyStg);

			PropertyDescriptor rotateAxisLabel = new PropertyDescriptor("rotateAxisLabel",
					JBChartLite.class);
			rotateAxisLabel.setDisplayName(rotateAxisLabelStg);

			PropertyDescriptor autoLabelFont = new PropertyDescriptor("autoLabelFont",
					JBChartLite.class);
			autoLabelFont.setDisplayName(autoLabelFontStg);

			PropertyDescriptor labelFont = new PropertyDescriptor("labelFont",
					JBChartLite.class);
			labelFont.setDisplayName(labelFontStg);

			PropertyDescriptor labelPosition = new PropertyDescriptor("labelPosition",
					JBChartLite.class);
			labelPosition.setDisplayName(labelPositionStg);

			PropertyDescriptor labelForeground = new PropertyDescriptor("labelForeground",
					JBChartLite.class);
			labelForeground.setDisplayName(labelForegroundStg);

			PropertyDescriptor showSize = new PropertyDescriptor("showSize",
					JBChartLite.class);
			showSize.setDisplayName(showSizeStg);

			PropertyDescriptor showPercentage = new PropertyDescriptor("showPercentage",
					JBChartLite.class);
			showPercentage.setDisplayName(showPercentageStg);

			PropertyDescriptor fillRadar = new PropertyDescriptor("fillRadar",
					JBChartLite.class);
			fillRadar.setDisplayName(fillRadarStg);

			PropertyDescriptor stockCandle = new PropertyDescriptor("stockCandle",
					JBChartLite.class);
           // Adding a property takes three coordinated edits: a key read in the lookup block, a
           // descriptor built here with a label from that key, and an entry in the array below.
           // Missing the key makes the whole method fail; missing the array entry hides the
           // property.
           stockCandle.setDisplayName(stockCandleStg);

			PropertyDescriptor yAxisScaleFont = new PropertyDescriptor("yAxisScaleFont",
					JBChartLite.class);
			yAxisScaleFont.setDisplayName(yAxisScaleFontStg);

			PropertyDescriptor wallColor = new PropertyDescriptor("wallColor",
					JBChartLite.class);
			wallColor.setDisplayName(wallColorStg);

			PropertyDescriptor autoLabel = new PropertyDescriptor("autoLabel",
					JBChartLite.class);
			autoLabel.setDisplayName(autoLabelStg);

			PropertyDescriptor axisLabelFont = new PropertyDescriptor("axisLabelFont",
					JBChartLite.class);
			axisLabelFont.setDisplayName(axisLabelFontStg);

			
			// The array lists the descriptors built above in a fixed order, and that order is the
			// index order callers see. A descriptor built but not placed here is never returned,
			// and one placed twice is reported twice.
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
				// Reached only when every bundle lookup and every descriptor constructor has
				// succeeded.
				return propertyDescriptors;			
			}
				catch (Exception e) {
				// The stack trace goes to standard error and is the only record of what failed;
				// callers receive just the null.
				e.printStackTrace();
				// Under the BeanInfo contract, null means no explicit property information, so the
				// Introspector falls back to reflection on JBChartLite's methods. In that case
				// every localized display name and the alignment editor are lost.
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
        // Each of the four standard BeanInfo icon kinds maps to its own GIF. The checks are
        // independent, so their order does not change which file is loaded.
        if (iconType == BeanInfo.ICON_COLOR_32x32)
            return loadImage("JBChartIconColor32.gif");
        // The mono variants follow the same naming scheme as the color ones, with only the Color
        // part of the file name replaced by Mono.
        if (iconType == BeanInfo.ICON_MONO_16x16)
            return loadImage("JBChartIconMono16.gif");
        if (iconType == BeanInfo.ICON_MONO_32x32)
            return loadImage("JBChartIconMono32.gif");
		// Any iconType that matches none of the four constants gets null, which callers read as no
		// icon available for that kind.
		return null;
	}
}
