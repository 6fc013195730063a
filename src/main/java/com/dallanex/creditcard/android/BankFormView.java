/*
 * Abstract base for form screens built in code. Subclasses fill in buildContent, and build() wraps
 * that content in a vertical root with a gray background, an optional title label and an optional
 * ScrollView, then adds it to this LinearLayout. The constructors capture the screen width in
 * pixels, the density and the orientation once, and nothing shown here updates them afterwards.
 * The other methods are factories for buttons, labels, info rows, inputs and link text, plus
 * helpers that return a new LayoutParams object on every call, so views never share one params
 * instance.
 */
package com.dallanex.creditcard.android;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 网关银行基本表单视图类.
 */
public abstract class BankFormView extends LinearLayout {
	/**是否有效.**/
	protected boolean enabled = false;

	/**
	 * 表单布局所在上下文环境.
	 **/
	protected DallanexActivity activity;
	/** 需滚动则设为true, 默认不滚动.**/
	private boolean scrollEnabled;
	/**
	 * Width of the default display in pixels, read once in the constructor for the orientation
	 * current at that moment.
	 */
	protected int screenWidth;
	/**
	 * Scale factor from DisplayMetrics; on a screen with density 2.0, one dp covers two pixels.
	 */
	protected float density;
	public int firstId = 0x00200002;
	public int secondId = 0x00200003;
	protected View customView = null;
	private String title = "";

	/**
	 * Orientation value from the resource Configuration. Only the constructors write it, and
	 * currentOrientation returns it.
	 */
	protected int orientation;

	/**
	 * Empty hook for subclasses to react to an orientation value; it does not write the
	 * orientation field.
	 */
	public void onOrientation(int orientation) {
	}

	public int currentOrientation() {
		return orientation;
	}

	/**
	 * Builds a form that does not scroll: scrollEnabled keeps its default false and title keeps
	 * its initializer.
	 */
	public BankFormView(DallanexActivity activity) {
		super(activity);
		this.activity = activity;
		// fillParams makes this form fill its parent in both directions.
		setLayoutParams(fillParams());
		// Display.getWidth gives pixels for the current rotation, so rotating later leaves this
		// value stale unless the view is rebuilt.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		orientation = getResources().getConfiguration().orientation;
	}

	/**
	 * 构造基本表单视图
	 * 
	 * @param activity 表单布局基于的UmpayActivity类
	 * @param title    表单布局标题
	 * @param scroll   表单布局是否可滚动
	 */
	public BankFormView(DallanexActivity activity, String title, boolean scroll) {
		super(activity);
		this.activity = activity;
		setLayoutParams(fillParams());

		// build() reads this flag to decide whether the root layout goes inside a ScrollView.
		scrollEnabled = scroll;
		this.title = title;
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		orientation = getResources().getConfiguration().orientation;
	}

	/**
	 * 构造支付按钮，手机密度不同时距离边框的padding以及支付按钮高度也有改变.
	 * 
	 * @param id 按钮的资源id
	 * @param text 按钮显示的字符串内容.
	 * @param width 按钮的宽度，单位为px.如果为0则为填充父容器宽度.
	 * @return View 生成的按钮界面.
	 */
	public View createButton(int id, String text, int width) {
		Button button = new Button(activity);
		LinearLayout.LayoutParams buttonParam;
		// A width of 0 means fill the parent's width; any other value is taken as pixels, so 300
		// gives a 300 px wide button.
		if (width == 0) {
			buttonParam = matchWidthParamsLinear();
		} else {
			buttonParam = widthParams(width);
		}
		// The 7 dp top and bottom margins are converted to pixels by DensityUtil for this device,
		// so the gap between buttons looks the same at any density.
		buttonParam.setMargins(0, DensityUtil.dip2px(activity, 7), 0, DensityUtil
				.dip2px(activity, 7));
		button.setLayoutParams(buttonParam);
		button.setBackgroundDrawable(new ButtonBackgroundFactory(activity).getNormalDrawable());
		button.setText(text);
		button.setTextColor(ColorRes.BUTTON_TEXT);
		button.setTextSize(DimenRes.BUTTON_TEXT_SIZE);
		// The caller's id lets click handlers or findViewById tell this button apart later.
		button.setId(id);
		return button;
	}

	/**
	 * 构造标签内容,标签显示的距离边框的padding也随手机密度而改变.
	 * 
	 * @param text 标签中包含的字符串内容.
	 * @return View 生成的标签界面.
	 */
	public View createLabel(String text) {
		TextView title = new TextView(activity);
		LinearLayout.LayoutParams titleParam = wrapParamsLinear();
		title.setLayoutParams(titleParam);
		// Top padding of 8 dp versus 3 dp below sits the label nearer the content that follows it.
		title.setPadding(0, DensityUtil.dip2px(activity, 8), 0, DensityUtil.dip2px(activity, 3));
		title.setText(text);
		title.setTextColor(ColorRes.TITLE_TEXT);
		title.setTextSize(DimenRes.LABEL_TEXT_SIZE);
		return title;
	}

	/**
	 * 生成信息条, 例如安全支付等
	 * 
	 * @param backgroundId 信息条背景资源名称.
	 * @param key 标签键值.
	 * @param imgId 图片资源名称.
	 * @param value 标签内容.
	 * @return View 生成的信息条视图.
	 */
	public View createInfoRow(String backgroundId, String key, String imgId, String value) {
		// Uses ColorRes.INFO_TEXT for the value, so key and value share one color.
		return createInfoRowColored(backgroundId, key, imgId, value, ColorRes.INFO_TEXT);
	}

	/**
	 * 生成信息条, 例如安全支付等.<br>
	 * 显示内容颜色由valueColor指定
	 * @param backgroundId 信息条背景资源名称.
	 * @param key 标签键值.
	 * @param imgId 图片资源名称.
	 * @param value 标签内容.
	 * @param valueColor 显示标签内容的颜色.
	 * @return LinearLayout 生成的信息条视图.
	 */
	public LinearLayout createInfoRowColored(String backgroundId, String key, String imgId,
			String value, int valueColor) {

		LinearLayout container = new LinearLayout(activity);
		// Resource names are resolved to ids at runtime through ResourceLookup, so a name missing
		// from the package's resources fails here rather than at compile time.
		int bgId = ResourceLookup.getResourceId(activity, backgroundId);

		container.setBackgroundResource(bgId);

		container.setGravity(Gravity.CENTER_VERTICAL);

		// A null imgId leaves out the icon, and the row holds only the key and value labels.
		if (imgId != null) {
			ImageView img = new ImageView(activity);
			LinearLayout.LayoutParams imgParam = wrapParamsLinear();
			imgParam.setMargins(DensityUtil.dip2px(activity, 10), // left
					DensityUtil.dip2px(activity, 3), // top
					0, // right
					DensityUtil.dip2px(activity, 3));// bottom
			img.setLayoutParams(imgParam);
			img.setImageResource(ResourceLookup.getResourceId(activity, imgId));
			container.addView(img);
		}
		TextView labelKey = new TextView(activity);
		// Every key label made here gets this same id; a findViewById on a container holding
		// several rows returns the first match it reaches.
		labelKey.setId(0x00246886);
		LinearLayout.LayoutParams keyParam = wrapParamsLinear();
		keyParam.setMargins(DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 3), 0,
				DensityUtil.dip2px(activity, 3));
		labelKey.setLayoutParams(keyParam);
		labelKey.setText(key);
		labelKey.setTextSize(DimenRes.BODY_TEXT_SIZE);
		labelKey.setTextColor(ColorRes.INFO_TEXT);

		TextView labelValue = new TextView(activity);
		LinearLayout.LayoutParams valueParam = wrapParamsLinear();
		valueParam.setMargins(DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 3), 0,
				DensityUtil.dip2px(activity, 3));
		labelValue.setLayoutParams(valueParam);
		labelValue.setText(value);
		labelValue.setTextSize(DimenRes.BODY_TEXT_SIZE);
		// Only the value label takes the caller's color; the key always uses ColorRes.INFO_TEXT.
		labelValue.setTextColor(valueColor);

		// The LinearLayout keeps its default horizontal orientation, so the row reads icon, key,
		// value from left to right.
		container.addView(labelKey);
		container.addView(labelValue);

		return container;
	}

	/**
	 * 构造输入框控件， 使用默认<code> matchWidthParamsLinear</code>布局参数.
	 * 
	 * @param hint 输入框提示.
	 * @param id 输入框资源id.
	 * @return View 输入框对应视图对象.
	 */
	public EditText createInput(String hint, int id) {
		// Option 0 selects full-width params in createInputField.
		return createInputField(hint, id, 0);
	}

	/**
	 * 构造按照布局参数初始化按钮，填充父容器<code> matchWidthParamsLinear</code>相匹配的内容.
	 * 
	 * @param hint 输入框提示.
	 * @param id 输入框资源id.
	 * @param widthOption 生成输入框的布局参数.<br>
	 *                    0 with {@link #matchWidthParamsLinear }<br>
	 *                    1 with {@link #wrapParamsLinear }<br>
	 *                    default {@link #widthParams } default
	 * @return View 输入框对应视图对象.
	 */
	public EditText createInputField(String hint, int id, int widthOption) {
		EditText input = new EditText(activity);
		// widthOption doubles as a pixel width: 0 and 1 are reserved codes and any other value is
		// used as the width. As a result, 1 can never mean a 1 px wide field.
		if (widthOption == 0) {
			input.setLayoutParams(matchWidthParamsLinear());
		} else if (widthOption == 1) {
			input.setLayoutParams(wrapParamsLinear());
		} else {
			input.setLayoutParams(widthParams(widthOption));
		}
		input.setId(id);
		input.setHint(hint);
		input.setHintTextColor(ColorRes.HINT_TEXT);
		// Single-line mode keeps the field one row tall and stops Enter from adding a line break.
		input.setSingleLine(true);
		input.setTextSize(DimenRes.BODY_TEXT_SIZE);
		input.setTextColor(ColorRes.INPUT_TEXT);
		input.setBackgroundResource(ResourceLookup.getResourceId(activity, "ump_edit_bg_normal"));

		return input;
	}

	/** 生成带文本链接的视图.
	 * @param text 包含文本链接的字符串内容.
	 * @param size 文本字符大小.
	 * @param begin 链接部分开始位置.
	 * @param end 链接部分终止位置.
	 * @param callback 文本链接对应点击回调函数.
	 * @return TextView 生成的文本链接视图.
	 */
	public TextView createLinkText(String text, int size, int begin, int end,
			android.view.View.OnClickListener callback) {
		// begin and end are character offsets, with end exclusive. They must satisfy 0 <= begin <=
		// end <= text.length(), or setSpan throws.
		SpannableString linkText = new SpannableString(text);
		linkText.setSpan(new LinkClickableSpan(this, callback), begin, // start
				end, // end
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView tv = new TextView(activity);
		LinearLayout.LayoutParams param = wrapParamsLinear();
		tv.setPadding(DensityUtil.dip2px(activity, 3), DensityUtil.dip2px(activity, 3),
				DensityUtil.dip2px(activity, 3), DensityUtil.dip2px(activity, 3));
		tv.setLayoutParams(param);
		tv.setText(linkText);
		tv.setTextSize(size); // sp
		// Adds 7 px of extra space between lines and keeps the multiplier at 1.
		tv.setLineSpacing(7, 1);
		tv.setTextColor(Color.rgb(51, 51, 51));
		// Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
		// the callback would never fire.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		return tv;
	}

	/**
	 * 构造页面表单属性内容, 由子类具体实现.
	 */
	protected abstract void buildContent(LinearLayout container);

	/**
	 * 构造表单布局视图.
	 * 
	 * @return BankFormView 构造好的表单视图.
	 */
	public BankFormView build() {
		// Each call adds another child to this view, so it is meant to run once after
		// construction.
		LinearLayout rootLayout = new LinearLayout(activity);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.rgb(236, 239, 242));

		// getTitle returns null in this class, so the label appears only when a subclass overrides
		// getTitle.
		if (getTitle() != null) {
			rootLayout.addView(createLabel(getTitle()));
		}
		// Subclass content is appended below the title label inside the same vertical root.
		buildContent(rootLayout);

		if (scrollEnabled) {
			ScrollView contentView = new ScrollView(activity);
			// setFillViewport stretches the root to at least the ScrollView's height when the
			// content is short, keeping the gray background full height.
			contentView.setFillViewport(true);
			contentView.addView(rootLayout, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
			addView(contentView, fillParams());
		} else {
			addView(rootLayout, fillParams());
		}

		// Returns this so a subclass can be constructed and built in one expression.
		return this;
	}

	protected String getTitle() {
		return null;
	}

	/**
	 * 生成固定高度的列表条目布局参数.
	 * 
	 * @param height 布局参数期望高度.
	 * @return LinearLayout.LayoutParams 固定高度列表条目布局参数.
	 */
	public LinearLayout.LayoutParams heightParams(int height) {
		// height is in pixels; the width wraps the content.
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
	}

	/** 生成填充父容器的RelativeLayout布局参数. */
	public RelativeLayout.LayoutParams relativeMatchWidthParams() {
		// FILL_PARENT is the older name of MATCH_PARENT and has the same value.
		return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 生成固定宽度列表条目布局参数.
	 * 
	 * @param width 布局参数期望宽度.
	 * @return LinearLayout.LayoutParams 固定宽度列表条目布局参数.
	 */
	public LinearLayout.LayoutParams widthParams(int width) {
		return new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 生成宽高随内容的RelativeLayout布局参数.
	 * 
	 * @return 宽高随内容的RelativeLayout布局参数.
	 */
	public RelativeLayout.LayoutParams wrapRelativeParams() {
		return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 生成指定宽度，高度随内容的RelativeLayout布局参数.
	 * 
	 * @param width 生成布局参数指定宽度.
	 * @return RelativeLayout.LayoutParams 固定宽度RelativeLayout布局参数.
	 */
	public RelativeLayout.LayoutParams relativeParams(int width) {
		return new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 生成充满父容器的布局参数
	 * 
	 * @return LinearLayout.LayoutParams 充满父容器的布局参数.
	 */
	public LinearLayout.LayoutParams fillParams() {

		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
	}

	/**
	 * 生成基于LinearLayout的填充父容器宽度、高度随内容的布局参数
	 * 
	 * @return LinearLayout.LayoutParams 填充父容器宽度的布局参数.
	 */
	public LinearLayout.LayoutParams matchWidthParamsLinear() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 生成基于LinearLayout的宽高随内容的布局参数
	 * 
	 * @return LinearLayout.LayoutParams 宽高随内容的布局参数.
	 */
	public LinearLayout.LayoutParams wrapParamsLinear() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 生成基于LinearLayout的高度充满父容器,宽度随内容的布局参数
	 * 
	 * @return LinearLayout.LayoutParams 高度充满父容器的布局参数.
	 */
	public LinearLayout.LayoutParams matchHeightParamsLinear() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);
	}

	/**
	 * 生成次要按钮.
	 * @param id 按钮的资源id
	 * @param text 按钮显示的字符串内容.
	 * @param width 按钮的宽度，如果为0则为填充父容器宽度.
	 * @return View 生成的按钮界面.
	 */
	public View createSecondaryButton(int id, String text, int width) {
		Button button = new Button(activity);
		RelativeLayout.LayoutParams buttonParam;
		// A width of 0 fills the parent's width, and any other value is pixels. The params are
		// RelativeLayout ones, so this button is meant for a RelativeLayout parent.
		if (width == 0)
			buttonParam = relativeMatchWidthParams();
		else
			buttonParam = relativeParams(width);
		button.setLayoutParams(buttonParam);
		button.setPadding(0, DensityUtil.dip2px(activity, 2), 0, DensityUtil.dip2px(activity, 2));
		button.setBackgroundDrawable(new ButtonBackgroundFactory(activity).getSecondaryDrawable());
		button.setText(text);
		button.setTextColor(Color.parseColor(""));

		// A null typeface with the BOLD style asks for the default typeface in bold.
		button.setTypeface(null, Typeface.BOLD);
		button.setTextSize(DimenRes.BODY_TEXT_SIZE);
		button.setId(id);
		return button;
	}

	/**
	 * The image is set as the background, so it stretches to the view's bounds: full width minus 5
	 * dp on each side.
	 */
	protected View createIcon(String iconId) {
		ImageView icon = new ImageView(activity);
		LinearLayout.LayoutParams iconParam = matchWidthParamsLinear();
		iconParam.setMargins(DensityUtil.dip2px(activity, 5), 0, DensityUtil.dip2px(activity, 5), 0);
		icon.setLayoutParams(iconParam);
		icon.setBackgroundResource(ResourceLookup.getResourceId(activity, iconId));
		return icon;
	}

	/**
	 * -1 matches View.NO_ID, so the field gets no id. widthOfInput follows createInputField's rule
	 * of 0, 1 or pixels.
	 */
	public EditText createBlankInput(int widthOfInput) {
		return createInputField("", -1, widthOfInput);
	}
}
