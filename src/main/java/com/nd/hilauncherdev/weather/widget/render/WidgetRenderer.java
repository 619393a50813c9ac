/*
 * Renders a home-screen clock and weather widget into one ARGB bitmap whose size comes from the
 * skin parser. render paints three passes onto one canvas: the background image, then the clock
 * digits, colon, AM/PM and weather icons from the parser's icon items, then text items whose
 * templates get placeholders replaced with city, temperature, forecast and date strings. Those
 * strings come from the weather repository, keyed by the current settings' city location. Images
 * load from the skin directory as files or assets, depending on the loader's absolute flag, with
 * the skin manager as fallback. setData must be called before render, and each drawn text item
 * gets its enlarged touch bounds written back.
 */
package com.nd.hilauncherdev.weather.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.launcher.config.LauncherConfig;
import com.nd.hilauncherdev.weather.app.model.WeatherIndexes;
import com.nd.hilauncherdev.weather.app.model.WeatherInfo;
import com.nd.hilauncherdev.weather.app.util.ResourceStreams;
import com.nd.hilauncherdev.weather.app.util.WeatherIconLoader;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.widget.WidgetHelper;
import com.nd.hilauncherdev.weather.widget.WidgetSkinManager;
import com.nd.hilauncherdev.weather.widget.model.WeatherSettings;
import com.nd.hilauncherdev.weather.widget.util.DateFormatUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

/**
 * 桌面小插件渲染
 *
 */
public class WidgetRenderer {

	private Context context;
	/**
	 * Read only in drawWeatherIcon, where, together with compact and an empty description, it
	 * selects the "not available" icon.
	 */
	private boolean offlineMode;
	private int widgetSize; // 桌面widget尺寸 0:4X1; 其他:4X2

	public WidgetRenderer(Context context, int widgetSize) {
		this.context = context;
		this.offlineMode = false;
		this.widgetSize = widgetSize;
		this.weatherSettings = new WeatherSettings();
		// Network availability is sampled once here and never refreshed, so a long-lived renderer
		// keeps the value it had at construction.
		compact = NetworkUtils.isNetworkAvailable(this.context);
		iconLoader = WidgetSkinManager.getInstance(context);
		weatherRepository = WeatherCityDao.getInstance(context);
	}

	private boolean compact;
	/**
	 * Static, so it is shared by every renderer; text items use it only when it is non-null,
	 * otherwise the paint's default typeface applies.
	 */
	public static Typeface typeface = null;
	private WeatherSettings weatherSettings;
	public static Boolean enabled = false;
	private WidgetSkinManager iconLoader;
	private WeatherCityDao weatherRepository;
	/**
	 * Clears no flags (0) and adds anti-aliasing and bitmap filtering to every draw on the render
	 * canvas, so scaled icons and text come out smooth.
	 */
	private static final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public void setWeatherSettings(WeatherSettings weatherSettings) {
		this.weatherSettings = weatherSettings;
	}

	public void setOfflineMode(boolean offlineMode) {
		this.offlineMode = offlineMode;
	}

	/**
	 * Supplies the parser (sizes, items, skin options), the skin base path and the
	 * file-versus-asset flag; render dereferences it at once, so a renderer without data fails
	 * inside the try and returns null.
	 */
	private SkinLoader data;

	public void setData(SkinLoader data) {
		this.data = data;
	}

	public Bitmap render() {
		Bitmap bitmap = null;
		Canvas canvas;
		try{
			// ARGB_8888 keeps an alpha channel, so areas the skin leaves unpainted stay
			// transparent on the home screen.
			bitmap = Bitmap.createBitmap(data.getParser().getWidth(), data.getParser().getHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			canvas.setDrawFilter(drawFilter);
			// Order matters: each pass paints over the earlier ones, so text ends up above icons
			// and icons above the background.
			drawBackground(canvas);
			drawTimeAndIcons(canvas);
			prepareFrame();
			drawText(canvas);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		}catch (Exception e) {
			e.printStackTrace();
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private void drawText(Canvas canvas) {
		List<LayoutItem> listDataText = data.getParser().getTextItems();

		// Flag value 1 is Paint.ANTI_ALIAS_FLAG, so glyph edges are smoothed.
		TextPaint textPaint = new TextPaint(1);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Gives the paint the display density so measurement matches the screen.
		textPaint.density = metrics.density;
		textPaint.setDither(true);

		if(typeface != null) {
			textPaint.setTypeface(typeface);
		}

		int TextitemCount = listDataText.size();
		for (int i = 0; i < TextitemCount ; i++) {
			LayoutItem item = listDataText.get(i);
			// Only ND_CUSTOM text items are drawn; other types are passed over.
			if (!"ND_CUSTOM".equals(item.type))
				continue;
			String txtTemplate = item.template;
			// The skip test is a substring check on the joined keys, so a template that is exactly
			// one of those keys, such as "$nd_weather_pm_25", is skipped, as is any fragment of
			// the joined string.
			if ((TextUtils.isEmpty(txtTemplate)) || (this.skipPlaceholders.contains(txtTemplate)))
				continue;

			boolean bReplaced = false;
			
			// Every key found in the template is replaced in array order, and each call to
			// resolvePlaceholder reads the repository again.
			for(int j=0;j<this.placeholderKeys.length;j++) {
				String t = this.placeholderKeys[j];
				if (!txtTemplate.contains(t))
					continue;
				String txtValue = resolvePlaceholder(j);
				if(TextUtils.isEmpty(txtValue)) {
					// Indices 2 to 12 and 17 to 20 are current and forecast temperature and PM
					// keys; an empty value for any of them blanks the whole template, so a label
					// like "$nd_weather_temp_now°" vanishes instead of showing a bare degree sign.
					if( (j>=17 && j<=20) 
							|| (j>=3 && j<=12)
							|| (j==2) ) { //当温度或PM数据为空的时候，则不显示整个模板
						txtTemplate = "";
						break;
					}
				}
				// For every other key a null value becomes an empty string, so the key text itself
				// never reaches the screen.
				if(txtValue==null)
					txtValue="";
				txtTemplate = txtTemplate.replace(t, txtValue);
				bReplaced = true;
			}
			
			// A template with no known key is not drawn at all, even if it holds plain text.
			if (!bReplaced)
				continue;
			String txtContent = txtTemplate;
			if (TextUtils.isEmpty(txtContent)) 
				continue;
			int maxLength = item.maxLength;
			// Truncates by character count; with maxLength 4, "Shanghai" becomes "Shan". A value
			// of zero or below means no limit.
			if (maxLength > 0) {//按照指定长度截断
				try{
					if(maxLength < txtContent.length()){
						txtContent = txtContent.substring(0, maxLength);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			// The alpha byte is forced to FF, so a skin color such as 0x00FF0000 is drawn as
			// opaque red.
			textPaint.setColor(0xFF000000 | item.textColor);
			textPaint.setTextSize(item.textSize);
			

			if (item.hasShadow) {
				int shadowColor = item.shadowColor;
				// Zero offsets become 1 and are written back into the item, so the change persists
				// for later renders of the same item.
				if (item.shadowDx == 0)
					item.shadowDx = 1;
				if (item.shadowDy == 0)
					item.shadowDy = 1;
				textPaint.setShadowLayer(item.shadowRadius,
						item.shadowDx, item.shadowDy, 0xFF000000
								| shadowColor);
			} else {
				textPaint.clearShadowLayer();
			}

			// The measured glyph box is placed with its bottom on the baseline item.y; for text 50
			// px wide and 20 px high at (100, 40), the box is (100, 20)-(150, 40) before
			// alignment.
			Rect textRect = new Rect();
			textPaint.getTextBounds(txtContent, 0, txtContent.length(), textRect);
			int textWidth = textRect.width();
			int textHeight = textRect.height();
			textRect.set(item.x, item.y - textHeight,item.x + textWidth,
					item.y);
			// A missing or unknown align value falls through to centering. Centered text shifts
			// the box left by half its width and right-aligned text by the full width, so item.x
			// becomes the center or right edge.
			if (!"right".equalsIgnoreCase(item.align)) {
				if (!"left".equalsIgnoreCase(item.align)) {
					textRect.offset(-textWidth / 2, 0);
					textPaint.setTextAlign(Paint.Align.CENTER);
				} else {
					textPaint.setTextAlign(Paint.Align.LEFT);
				}
			} else {
				textRect.offset(-textWidth, 0);
				textPaint.setTextAlign(Paint.Align.RIGHT);
			}
			
			// 扩大点击区域
			int wExStartPoint = 0;
			// Touch targets are widened to at least 60 px high and 60 px wide (80 for city text).
			// For text 40 wide and 20 high, hEx is 20 and wEx is 10, and the box grows by 20
			// vertically and by 30 horizontally on each side.
			int hExStartPoint = 0;
			int minWidth = 60;
			if (item.template.contains("$nd_city")) {
				minWidth = 80;
			}
			int paddingValue = 60;
			if (textHeight < paddingValue) {
				hExStartPoint = (paddingValue - textHeight) / 2;
			}
			if (textWidth < minWidth) {
				wExStartPoint = (minWidth - textWidth) / 2;
			}
			// The extra 20 px per side is added only when some enlargement is needed, so text
			// already at least 60 px high and at least the minimum width keeps its measured box.
			if(hExStartPoint!=0 || wExStartPoint!= 0){
				textRect.set(textRect.left-wExStartPoint-20, textRect.top-hExStartPoint, textRect.right+wExStartPoint+20, textRect.bottom+hExStartPoint);
			}
			// Both fields point to the same Rect instance, so changing one changes the other.
			item.bounds = textRect;
			item.textBounds = textRect;

			// Drawn at the item's anchor rather than the box, so the paint's alignment decides
			// whether x is the left edge, center or right edge of the text.
			canvas.drawText(txtContent, item.x,item.y, textPaint);
		}
	}

	private void prepareFrame() {
	}
	
	/**
	 * 模板中可替换的占位符，下标与resolvePlaceholder中的分支对应
	 */
	private final static String[] placeholderKeys = {//
			"$nd_city", "$nd_weather_temp_desp_now", "$nd_weather_temp_now",
			
			"$nd_weather_forecast_date_1_temp_1", "$nd_weather_forecast_date_2_temp_1",
			"$nd_weather_forecast_date_3_temp_1", "$nd_weather_forecast_date_4_temp_1",
			"$w_fd5_night_temp",
			
			"$nd_weather_forecast_date_1_temp_2", "$nd_weather_forecast_date_2_temp_2",
			"$nd_weather_forecast_date_3_temp_2", "$nd_weather_forecast_date_4_temp_2",
			"$w_fd5_day_temp",
			
			"$w_Day_temp",
			
			"$nd_weather_wind", 
			"$w_cd_uv",
			"$nd_weather_humidity", 
			"$nd_weather_pm_source",
			"$nd_weather_pm_air_grd", 
			"$nd_weather_pm_air_type", 
			"$nd_weather_pm_25",
			"$nd_weather_publish_time", 
			"$nd_weather_update_time", 
			"$nd_weather_publish_date",
			
			"$w_cd_yuCon", 
			"$w_cd_jiCon", 
			"$w_cd_chongCon",
			
			"$nd_week", 
			"$nd_date_nl", 
			"$nd_date_year", 
			"$nd_nl_year",
			"$nd_date_short_type_3", 
			"$nd_date_short_type_2", 
			"$nd_date_short_type_1",
			"$nd_weather_forecast_date_1_week", "$nd_weather_forecast_date_2_week",
			"$nd_weather_forecast_date_3_week", "$nd_weather_forecast_date_4_week", 
			"$w_fd5_week", 
			"$nd_weather_forecast_date_1_desp",  "$nd_weather_forecast_date_2_desp",
			"$nd_weather_forecast_date_3_desp",
			"$nd_weather_forecast_date_4_desp",
			"$nd_weather_forecast_date_5_desp",
			
			"$nd_weather_forecast_date_1_type_1", "$nd_weather_forecast_date_2_type_1",
			"$nd_weather_forecast_date_3_type_1",
			"$nd_weather_forecast_date_4_type_1",
			"$nd_weather_forecast_date_5_type_1",
			"$nd_weather_forecast_date_1_type_2", "$nd_weather_forecast_date_2_type_2",
			"$nd_weather_forecast_date_3_type_2",
			"$nd_weather_forecast_date_4_type_2",
			"$nd_weather_forecast_date_5_type_2", 
			"$nd_date_jq" 
		};

	// 模板是这些占位符拼接串的一部分时跳过绘制
	private final static String skipPlaceholders = new StringBuffer()//
			.append(placeholderKeys[17]).append(placeholderKeys[18])//
			.append(placeholderKeys[19]).append(placeholderKeys[20])//
			.append(placeholderKeys[24]).append(placeholderKeys[25])//
			.append(placeholderKeys[26]).append(placeholderKeys[28])//
			.append(placeholderKeys[30]).append(placeholderKeys[54])
			.toString();
			
	/**
	 * 根据占位符下标取得要替换的文字
	 */
	private String resolvePlaceholder(int index) {
			
		WeatherInfo weatherInfo = null;
		WeatherIndexes indexes = null;
		
		String result = null;
		int temp = -1;
		// Forecast day N reads element N of the low and high temperature arrays, so element 0 is
		// not used by the temperature cases.
		int firstDay = 1;
		
		WeatherSettings settings = this.weatherSettings;
		CityLocation cityLocation = settings.getLocation();
		String key = cityLocation == null ? null : cityLocation.getKey();
		
		// The lookup key is null when no location is set, and both repository lookups are repeated
		// on every call.
		weatherInfo = this.weatherRepository.getWeatherInfo(key);

		indexes = this.weatherRepository.getIndexes(key); 
		
		Calendar calendar = Calendar.getInstance();
		
		// Fetched for every index, so indexes must be available even for the pure date cases.
		// Description cases read element day+1, so day 1 uses element 2.
		int[] forecastCodes = indexes.getForecastCodes();

		String datePattern;
		// This pattern feeds short_type_1 and the type_1 forecast dates; the other date cases use
		// fixed patterns.
		if (LauncherConfig.usesChineseDateFormat()) { // 显示06月06日
			datePattern = "MM月dd日";
		} else { // 显示06-06
			datePattern = "MM-dd";
		}

		// Indices 24 to 54 are date and description keys that work without a chosen city; 0 to 23
		// are weather keys that need one.
		if ((index < 0) || (index >= 24)) {
			switch (index) {
			// Keys in this range with no case (24 to 26, 28, 30, 54) return null and so are
			// replaced by an empty string.
			case 27:// $nd_week
				try {
					result = DateFormatUtil.formatDate(this.context, calendar);
				} catch (Exception e) {}

				break;
			case 29:// $nd_date_year
				try {
					result = DateFormatUtil.formatWeek(calendar);
				} catch (Exception e) {}
				break;
			case 31:// $nd_date_short_type_3
				try {
					result = DateFormatUtil.formatPattern("MM/dd", calendar);
				} catch (Exception e) {}

				break;
			case 32:// $nd_date_short_type_2
				try {
					result = DateFormatUtil.formatPattern("MM-dd", calendar);
				} catch (Exception e) {}

				break;
			case 33:// $nd_date_short_type_1
				try {
					result = DateFormatUtil.formatPattern(datePattern, calendar);
				} catch (Exception e) {
				}
				break;
			case 34:// $nd_weather_forecast_date_1_week
				try {
					// calendar is created anew on every call, so the day offset added here
					// does not carry over to other placeholders.
					calendar.add(Calendar.DAY_OF_YEAR, 1);
					result = DateFormatUtil.formatDate(this.context, calendar);
				} catch (Exception e) {
				}
				break;
			case 35:// $nd_weather_forecast_date_2_week
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 2);
					result = DateFormatUtil.formatDate(this.context, calendar);
				} catch (Exception e) {
				}
				break;
			case 36:// $nd_weather_forecast_date_3_week
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 3);
					result = DateFormatUtil.formatDate(this.context, calendar);
				} catch (Exception e) {
				}
				break;
			case 37:// $nd_weather_forecast_date_4_week
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 4);
					result = DateFormatUtil.formatDate(this.context, calendar);
				} catch (Exception e) {
				}
				break;

			case 38:// $w_fd5_week
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 5);
					result = DateFormatUtil.formatDate(this.context, calendar);
				} catch (Exception e) {
				}
				break;

			// Each forecast description maps day N to forecast code element N+1, using 0 when the
			// array is shorter.
			case 39:// $nd_weather_forecast_date_1_desp
				try {
					result = WeatherIconLoader.getDescription(this.context, safeIndex(forecastCodes, 2));
				} catch (Exception e) {
				}
				break;
			case 41:// $nd_weather_forecast_date_3_desp
				try {
					result = WeatherIconLoader.getDescription(this.context, safeIndex(forecastCodes, 4));
				} catch (Exception e) {
				}
				break;
			case 40:// $nd_weather_forecast_date_2_desp
				try {
					result = WeatherIconLoader.getDescription(this.context, safeIndex(forecastCodes, 3));
				} catch (Exception e) {
				}
				break;
			case 42:// $nd_weather_forecast_date_4_desp
				try {
					result = WeatherIconLoader.getDescription(this.context, safeIndex(forecastCodes, 5));
				} catch (Exception e) {
				}
				break;
			case 43:// $nd_weather_forecast_date_5_desp
				try {
					result = WeatherIconLoader.getDescription(this.context, safeIndex(forecastCodes, 6));
				} catch (Exception e) {
				}
				break;
			// Calendar.add rolls over month and year, so Jan 31 plus one day yields "02-01" or
			// "02月01日"; the type_2 cases below would give "2.1".
			case 44:// $nd_weather_forecast_date_1_type_1
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 1);
					result = DateFormatUtil.formatPattern(datePattern, calendar);
				} catch (Exception e) {
				}
				break;
			
			case 45:// $nd_weather_forecast_date_2_type_1
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 2);
					result = DateFormatUtil.formatPattern(datePattern, calendar);
				} catch (Exception e) {
				}
				break;
			case 46:// $nd_weather_forecast_date_3_type_1
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 3);
					result = DateFormatUtil.formatPattern(datePattern, calendar);
				} catch (Exception e) {
				}
				break;
			case 47:// $nd_weather_forecast_date_4_type_1
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 4);
					result = DateFormatUtil.formatPattern(datePattern, calendar);
				} catch (Exception e) {
				}
				break;
			case 48:// $nd_weather_forecast_date_5_type_1
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 5);
					result = DateFormatUtil.formatPattern(datePattern, calendar);
				} catch (Exception e) {
				}
				break;
			case 49:// $nd_weather_forecast_date_1_type_2
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 1);
					result = DateFormatUtil.formatPattern("M.d", calendar);
				} catch (Exception e) {
				}
				break;
			case 50:// $nd_weather_forecast_date_2_type_2
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 2);
					result = DateFormatUtil.formatPattern("M.d", calendar);
				} catch (Exception e) {
				}
				break;
			case 51:// $nd_weather_forecast_date_3_type_2
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 3);
					result = DateFormatUtil.formatPattern("M.d", calendar);
				} catch (Exception e) {
				}
				break;
			case 52:// $nd_weather_forecast_date_4_type_2
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 4);
					result = DateFormatUtil.formatPattern("M.d", calendar);
				} catch (Exception e) {
				}
				break;
			case 53:// $nd_weather_forecast_date_5_type_2
				try {
					calendar.add(Calendar.DAY_OF_YEAR, 5);
					result = DateFormatUtil.formatPattern("M.d", calendar);
				} catch (Exception e) {
				}break;
			default:
				break;
			}
		} else {
			// 替换天气相关的占位符
			try {
				// Without a city only the city key gets a prompt; every other weather key stays
				// null, which blanks temperature templates in drawText.
				if (!weatherSettings.hasCity()) {// 如果用户没有选择城市
					if (index == 0) { // $nd_city
						result = "请您添加要预报的城市";
					}
				}else{
					switch (index) { 
					case 0:// $nd_city
						result = cityLocation.getCity();
						break;
					case 1:// $nd_weather_temp_desp_now
						try {
							result = WeatherIconLoader.getDescription(this.context, weatherSettings.getWeatherCode());
						} catch (Exception e) {
						}
						break;
					case 2:// $nd_weather_temp_now
						try {
							// An invalid reading still yields "--", so the current-temperature
							// template is shown, not blanked.
							temp = weatherSettings.getCurrentTemp();
							if (WeatherIndexes.isValid(temp)){
								result = String.valueOf(temp);
							}else{
								result ="--";//取不到有效数据的时候，就显示--
							}
						} catch (Exception e) {
						}
						break;
						
					// temp_1 keys read the low temperature array and temp_2 keys the high one;
					// both helpers return "--" when data is missing, so their templates are
					// blanked only when an exception leaves the result null.
					case 3:// $nd_weather_forecast_date_1_temp_1
						try {
							result = formatSecondaryIndex(firstDay, indexes);
						} catch (Exception e) {
						}
						break;
					case 4:// $nd_weather_forecast_date_2_temp_1
						try {
							int day = 2;
							result = formatSecondaryIndex(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 5:// $nd_weather_forecast_date_3_temp_1
						try {
							int day = 3;
							result = formatSecondaryIndex(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 6:// $nd_weather_forecast_date_4_temp_1
						try {
							int day = 4;
							result = formatSecondaryIndex(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 7:// $w_fd5_night_temp
						try {
							int day = 5;
							result = formatSecondaryIndex(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 8:// $nd_weather_forecast_date_1_temp_2
						try {
							result = formatIndexValue(firstDay, indexes);
						} catch (Exception e) {
						}
						break;
					case 9:// $nd_weather_forecast_date_2_temp_2
						try {
							int day = 2;
							result = formatIndexValue(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 10:// $nd_weather_forecast_date_3_temp_2
						try {
							int day = 3;
							result = formatIndexValue(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 11:// $nd_weather_forecast_date_4_temp_2
						try {
							int day = 4;
							result = formatIndexValue(day, indexes);
						} catch (Exception e) {
						}
						break;
					case 12:// $w_fd5_day_temp
						try {
							int day = 5;
							result = formatIndexValue(day, indexes);
						} catch (Exception e) {
						}
						break;
					// An invalid day temperature leaves the result null, so this key is replaced
					// by an empty string.
					case 13:// $w_Day_temp
						try {
							temp = weatherInfo.getDayTemp();
							if (WeatherIndexes.isValid(temp))
								result = String.valueOf(temp);
						} catch (Exception e) {
						}
						break;
					// If the weather info is null, these three cases throw, and the outer catch
					// leaves the result null.
					case 14:// $nd_weather_wind
						result = weatherInfo.getWind();
						break;
					case 15://$w_cd_uv
						result = String.valueOf(weatherInfo.getUvIndex());
						break;
					case 16://$nd_weather_humidity
						result = weatherInfo.getHumidity();
						break;
					// The publish time and publish date keys resolve through the same call and
					// value.
					case 21://$nd_weather_publish_time
						try {
							result = DateFormatUtil.formatLabel(weatherSettings.getDateIndex());
						} catch (Exception e) {
						}
						break;
					case 22://$nd_weather_update_time
						try {
							result = DateFormatUtil.formatLabelAlt(weatherSettings.getDateStyle());
						} catch (Exception e) {
						}
						break;
					case 23://$nd_weather_publish_date
						try {
							result = DateFormatUtil.formatLabel(weatherSettings.getDateIndex());
						} catch (Exception e) {
						}
						break;
					default:
						break;
					}
				}
			} catch (Exception e) {
			}
		}

		return result;
	}

	/**
	 * Reads the high temperature for one day; with an array of length 3 and day 4, or an invalid
	 * reading, it returns "--".
	 */
	private String formatIndexValue(int index, WeatherIndexes indexes) {
		String result = "--";
		int[] temperatures = indexes.getHighTemps();
		if (temperatures.length > index) {
			int value = temperatures[index];
			if (WeatherIndexes.isValid(value))
				result = String.valueOf(value);
		}
		return result;
	}

	/**
	 * Same as formatIndexValue but reads the low temperature array.
	 */
	private String formatSecondaryIndex(int index, WeatherIndexes indexes) {
		String result ="--";
		int[] temperatures = indexes.getLowTemps();
		if (temperatures.length > index) {
			int value = temperatures[index];
			if (WeatherIndexes.isValid(value))
				result = String.valueOf(value);
		}
		return result;
	}

	private void drawTimeAndIcons(Canvas canvas) {
		int currentCode = -1;
		int minute;
		
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		// 12-hour mode maps 13 to 23 onto 1 to 11 and midnight to 12, and leaves noon as 12; 23:45
		// is then drawn as digits 1, 1, 4, 5.
		if (!is24HourFormat(this.context)) {
			if (hour > 12) {
				hour -= 12;
			}else if (hour == 0) {
				hour = 12;
			}
		}

		// 目前天气
		currentCode = this.weatherSettings.getWeatherCode();
		CityLocation cityLocation = this.weatherSettings.getLocation();
		// Indexes are fetched once per render and shared by all forecast icon items.
		WeatherIndexes indexes = this.weatherRepository.getIndexes(cityLocation == null ? null : cityLocation.getKey());
		int[] forecastCodes = indexes.getForecastCodes();

		List<SkinDescriptor> items = this.data.getParser().getIconItems();
		for (int m = 0; m < items.size(); m++) {
			SkinDescriptor item = items.get(m);
			String type = item.type;
			// Tens and units digits come from integer division and modulo, so 9:05 draws 0, 9, 0,
			// 5 with a leading zero.
			if ("ND_TIME_HOUR_POSITION_1".equals(type)) {
				drawDigit(canvas, hour / 10, item);
				continue;
			} else if ("ND_TIME_HOUR_POSITION_2".equals(type)) {
				drawDigit(canvas, hour % 10, item);
				continue;
			} else if ("ND_TIME_MINUTE_POSITION_1".equals(type)) {
				drawDigit(canvas, minute / 10, item);
				continue;
			} else if ("ND_TIME_MINUTE_POSITION_2".equals(type)) {
				drawDigit(canvas, minute % 10, item);
				continue;
			} else if ("ND_TIME_COLON".equals(type)) {
				// The colon image is read from the skin base path.
				drawImageFile(canvas, this.data.loadedPath + "colon.png",
						item);
				continue;
			} else if ("ND_TIME_AMPM".equals(type)) {
				// In 24-hour mode the AM/PM item draws nothing. 12:30 in the afternoon shows pm.png.
				if (!is24HourFormat(context)) {
					int ampm = calendar.get(Calendar.AM_PM);
					StringBuffer pathBuffer = new StringBuffer(this.data.loadedPath);
					if (ampm == Calendar.AM) {
						pathBuffer.append("am.png");
					} else {
						pathBuffer.append("pm.png");
					}
					drawImageFile(canvas, pathBuffer.toString(),item);
					continue;
				}
			} else if ("ND_WEATHER_ICON_CURRENT".equals(type)) {
				// Only the current-weather icon passes true, so only it can use a night variant.
				drawWeatherIcon(canvas, currentCode, true, item);
				continue;
			} else if ("ND_WEATHER_ICON_FORECAST_DAY_1".equals(type)) {
				// Forecast day N uses forecast code element N+1, with 0 when the array is too
				// short.
				drawWeatherIcon(canvas,safeIndex(forecastCodes, 2), false, item);
				continue;
			} else if ("ND_WEATHER_ICON_FORECAST_DAY_2".equals(type)) {
				drawWeatherIcon(canvas,safeIndex(forecastCodes, 3), false, item);
				continue;
			} else if ("ND_WEATHER_ICON_FORECAST_DAY_3".equals(type)) {
				drawWeatherIcon(canvas,safeIndex(forecastCodes, 4), false, item);
				continue;
			} else if ("ND_WEATHER_ICON_FORECAST_DAY_4".equals(type)) {
				drawWeatherIcon(canvas,safeIndex(forecastCodes, 5), false, item);
				continue;
			} else if ("CT_WEATHER_ICON_FORECAST_DAY_5".equals(type)) {
				drawWeatherIcon(canvas,safeIndex(forecastCodes, 6), false, item);
				continue;
			} else if ("ND_CUSTOM".equals(type)) {
				// Custom icon items draw the image named by their skinPath, relative to the skin
				// base path.
				drawImageFile(canvas, this.data.loadedPath + item.skinPath, item);
				continue;
			}
		}
	}
	
	/**
	 * Returns 0 instead of throwing when the index is past the end; an array of length 5 and index
	 * 6 give 0.
	 */
	private int safeIndex(int[] array, int index) {
		int value = 0;
		if (array.length > index) {
			value = array[index];
		}
		return value;
	}

	private void drawWeatherIcon(Canvas canvas, int weatherCode, boolean flag,SkinDescriptor item) {
		InputStream stream = null;
		
		String weatherDes = WeatherIconLoader.getDescription(this.context, weatherCode);
		// The night icon is used only when the caller asked for it and the settings allow it.
		if ((flag) && (this.weatherSettings.hasNightIcon()))//判断是否使用夜间图标
			flag = true;
		else
		flag = false;
		// The bundled "not available" icon replaces the skin icon only when offline mode is on,
		// the code has no description and the network was available at construction.
		if ((this.offlineMode) && (TextUtils.isEmpty(weatherDes))&&(compact)) {
			stream = this.context.getResources().openRawResource(R.drawable.weather_icon_na_update);
		}else {
			try{
				// Custom skins take icons from the skin manager by icon style; other skins read a
				// file named by WidgetHelper from the skin directory, as a file or an asset.
				if(this.data.getParser().isCustomSkin()){//自定义皮肤
					stream = this.iconLoader.loadWeatherIcon(this.context, weatherCode, this.data.getParser().iconStyle,flag);
				}else{//从皮肤目录读取图标
					String fileName = WidgetHelper.getWeatherIcon(this.context, weatherCode,flag);
					StringBuilder sb = new StringBuilder(String.valueOf(this.data.loadedPath))
							.append(fileName);
					if (this.data.absolute) {
						stream = new FileInputStream(sb.toString());
					} else {
						stream = ResourceStreams.openAsset(this.context, sb.toString());
					}
				}
			}catch (Exception e) {
				// A failure to open the skin icon falls back to the skin manager's icon for the
				// same code and style.
				stream = this.iconLoader.loadWeatherIcon(this.context, weatherCode, this.data.getParser().iconStyle,flag);
				e.printStackTrace();
			}
		}
		try {
			drawStream(stream, item, canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether or not drawing succeeded.
			closeQuietly(stream);
		}
	}

	/**
	 * Opens the image as a file or an asset, depending on the absolute flag, and draws it into the
	 * item's bounds.
	 */
	private boolean drawImageFile(Canvas canvas,
			String path,
			SkinDescriptor item) {
		InputStream stream = null;
		try {
			if (this.data.absolute) {
				stream = new FileInputStream(new File(path));
			} else {
				stream = ResourceStreams.openAsset(this.context, path);
			}
			drawStream(stream, item, canvas);
		} catch (Exception e) {
			// drawStream handles its own errors, so false mainly means the image could not be
			// opened; all callers shown here ignore the result.
			return false;
		} finally {
			closeQuietly(stream);
		}
		return true;
	}

	private void drawDigit(Canvas canvas, int digit,SkinDescriptor item) {
		InputStream stream= null;
		// Digit images are named n0 to n9, for example n7.png in the skin directory.
		String name = "n" + digit;
		try {
			// When the parser uses icon resources, only iconMode 1 loads a digit; any other mode
			// leaves the stream null and draws nothing.
			if (this.data.getParser().usesIconResources()) {
				if (this.data.getParser().iconMode == 1)
					stream = this.iconLoader.loadIconResource(this.context, digit);
			}else{
				StringBuilder pathBuilder = new StringBuilder(String.valueOf(this.data.loadedPath)).append(name).append(".png");
				if (this.data.absolute)
					stream = new FileInputStream(pathBuilder.toString());
				else
					stream = ResourceStreams.openAsset(this.context, pathBuilder.toString());
			}
		} catch (IOException e) {
			// An IOException, for example a missing file, falls back to a drawable of the same
			// name, but only when iconMode is 0.
			if (this.data.getParser().iconMode == 0)
				stream = this.iconLoader.loadDrawableByName(this.context, name);
		}
		try {
			// A null stream means no source was found, and the digit is left blank.
			if (stream != null) {
				drawStream(stream, item, canvas);
			}
		} catch (Exception e) {
		} finally {
			closeQuietly(stream);
		}
	}

	private void drawBackground(Canvas canvas) {
		InputStream stream = null;
		try {
			int oneRow = 0;
			// widgetSize 0 selects the 4x1 background; any other value selects 4x2.
			if (this.widgetSize == 0) {
				oneRow = 1;
			}

			if(!data.getParser().hasCustomBackground()){// 从皮肤目录读取背景图
				String fileName = oneRow != 0 ? "widget_4x1_bk.png" : "widget_4x2_bk.png";
				String bgPath = new StringBuilder(String.valueOf(this.data.loadedPath)).append(fileName).toString();
				try {
					if (this.data.absolute) {
						String filePath = bgPath;
						// In file mode, if the lowercase "x" file name is missing, the capital "X"
						// name is tried instead.
						if (!new File(bgPath).exists()) {
							filePath = new StringBuilder(String.valueOf(this.data.loadedPath))
									.append(oneRow != 0 ? "widget_4X1_bk.png" : "widget_4X2_bk.png")
									.toString();
						}
						stream = new FileInputStream(new File(filePath));
					} else {
						stream = ResourceStreams.openAsset(this.context,bgPath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// A custom background, or a failed skin read, falls back to the skin manager's
			// drawable of the same name.
			if (stream == null) {
				String resName;
				if (oneRow != 0) {
					resName = "widget_4x1_bk";
				} else {
					resName = "widget_4x2_bk";
				}
				stream = this.iconLoader.loadDrawableByName(this.context, resName);
			}
			if (stream != null) {
				// The background is scaled to the parser's background bounds, not to the whole
				// bitmap.
				drawStream(stream, this.data.getParser().background,canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(stream);
		}
	}

	private void drawStream(InputStream stream,
			SkinDescriptor item, Canvas canvas) {
		Bitmap bitmap = null;
		try {
			// decodeStream returns null for data it cannot decode; any exception in this method
			// ends the draw silently.
			bitmap = BitmapFactory.decodeStream(stream);
			BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), bitmap);
			// The decoded image is stretched to fill the item's bounds.
			drawable.setBounds(item.bounds);
			drawable.draw(canvas);
			if (drawable != null)
				drawable.setCallback(null);
			return;
		} catch (Exception e) {
			return;
		} finally {
			// The pixels are already on the target canvas, so the decoded bitmap is recycled at
			// once to free its memory.
			if (bitmap != null)
				bitmap.recycle();
		}
	}

	/**
	 * Accepts null and ignores close failures, so each draw helper can call it in finally whether
	 * or not opening succeeded.
	 */
	private static final void closeQuietly(Closeable object) {
		if (object != null) {
			try {
				object.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	private static boolean is24HourFormat(Context context) {
		// Only the exact value "24" counts as 24-hour; an unset setting (null) or any other value
		// gives 12-hour display.
		String value = Settings.System.getString(context.getContentResolver(), "time_12_24");
		if ((value != null) && (value.equals("24"))) {
			return true;
		} else {
			return false;
		}
	}
}
