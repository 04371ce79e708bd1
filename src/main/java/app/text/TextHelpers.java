/*
 * Static helpers for small repeated steps: building strings from mixed parts with StringBuilder or
 * the + operator, adding PointF values to lists and maps, setting OpenGL texture parameters,
 * starting view animations, toggling pairs of views, and simple float, double and int arithmetic.
 * No method keeps state between calls, and those that take a StringBuilder, list or map change it
 * in place. Every string result follows Java's conversion rules, so a null part becomes the text
 * "null".
 */
package app.text;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Environment;
import android.os.Parcel;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.gms.dynamic.IObjectWrapper;
import com.syneno.livefacefiltersandeditor.MainCameraActivity;
import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

import app.overlay.model.OverlayLayer;


import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class TextHelpers {
    /**
     * Appends the public external directory for baseDir and then relativePath, with no separator
     * added, and returns all of the builder's content including earlier text. With directory
     * "/d/Pictures", "/a.png" gives "/d/Pictures/a.png" but "a.png" gives "/d/Picturesa.png".
     */
    public static String appendStoragePath(String baseDir, StringBuilder builder, String relativePath) {
        File externalDir = Environment.getExternalStoragePublicDirectory(baseDir);
        builder.append(externalDir);
        builder.append(relativePath);
        return builder.toString();
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * Changes the caller's builder and returns its whole content, not just the two appended parts;
     * an empty builder with 5 and "px" gives "5px".
     */
    public static String appendIntAndText(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLongAndText(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendTwoTexts(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * Puts the parser's own description of its current position before suffix and returns the
     * builder's full content.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        return builder.append(parser.getPositionDescription()).append(suffix).toString();
    }

    /**
     * capacity only sizes the builder's starting storage and does not limit its length; a negative
     * value throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilderFourTexts(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth);
    }

    public static StringBuilder newBuilderWithText(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * String.valueOf turns null into "null", so a null text counts as length 4 and
     * textLengthPlus(null, 2) returns 6 instead of throwing.
     */
    public static int textLengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static StringBuilder builderTextIntText(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * The two ints are appended as decimal digits, so ("w", 3, "h", 4, "") builds "w3h4".
     */
    public static StringBuilder builderMixedFive(String prefix, int middle, String suffix, int tail, String extra) {
        return new StringBuilder()
                .append(prefix)
                .append(middle)
                .append(suffix)
                .append(tail)
                .append(extra);
    }

    public static StringBuilder builderTwoTexts(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderThreeTexts(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder builderFiveTexts(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The returned map is new and empty and has nothing to do with the point just added to list.
     */
    public static HashMap addPointAndCreateMap(float x, float y, ArrayList list) {
        list.add(new PointF(x, y));
        return new HashMap();
    }

    public static void addPoint(float x, float y, ArrayList list) {
        list.add(new PointF(x, y));
    }

    /**
     * PointF compares by coordinates, so an existing entry whose key has the same x and y is
     * replaced.
     */
    public static void putPointPair(float x, float y, HashMap map, PointF key) {
        map.put(key, new PointF(x, y));
    }

    /**
     * The texture is bound to target first because glTexParameterf acts on the texture bound to
     * the target it is given, so target1 to target4 reach this texture only when they match
     * target. A current GL context is needed on the calling thread.
     */
    public static void setTextureParameters(int target, int texture,
                                             int target1, int param1, float value1,
                                             int target2, int param2, float value2,
                                             int target3, int param3, float value3,
                                             int target4, int param4, float value4) {
        GLES20.glBindTexture(target, texture);
        GLES20.glTexParameterf(target1, param1, value1);
        GLES20.glTexParameterf(target2, param2, value2);
        GLES20.glTexParameterf(target3, param3, value3);
        GLES20.glTexParameterf(target4, param4, value4);
    }

    /**
     * The puts run in order, so a repeated number keeps only the later text; with number1 equal to
     * number3, text3 wins.
     */
    public static void putFourIntKeys(int number1, HashMap map, String text1,
                                       int number2, String text2, int number3,
                                       String text3, int number4, String text4) {
        map.put(number1, text1);
        map.put(number2, text2);
        map.put(number3, text3);
        map.put(number4, text4);
    }

    /**
     * Java int arithmetic wraps on overflow. "a" hashes to 97, so ("a", 3, 2) gives (3 + 97) * 2 =
     * 200.
     */
    public static int hashTimes(String text, int base, int multiplier) {
        return (base + text.hashCode()) * multiplier;
    }

    /**
     * Maps each text to its number, the reverse of putFourIntKeys, with the ints boxed; a repeated
     * text keeps the later number.
     */
    public static void putFourStringKeys(int number1, HashMap map, String text1,
                                          int number2, String text2, int number3,
                                          String text3, int number4, String text4) {
        map.put(text1, number1);
        map.put(text2, number2);
        map.put(text3, number3);
        map.put(text4, number4);
    }

    /**
     * start is called last, so the interpolator and duration are in place before the animation
     * runs.
     */
    public static void animateOvershoot(ViewPropertyAnimator animator, OvershootInterpolator interpolator, long time) {
        animator.setInterpolator(interpolator).setDuration(time).start();
    }

    /**
     * findViewById returns null for an id that is not in the activity's current view tree, and
     * setVisibility then throws NullPointerException.
     */
    public static void setVisibilityPairSecond(MainCameraActivity2 activity2, int firstId, int firstVis,
                                                int secondId, int secondVis) {
        activity2.findViewById(firstId).setVisibility(firstVis);
        activity2.findViewById(secondId).setVisibility(secondVis);
    }

    public static void setVisibilityPair(MainCameraActivity activity, int firstId, int firstVis,
                                          int secondId, int secondVis) {
        activity.findViewById(firstId).setVisibility(firstVis);
        activity.findViewById(secondId).setVisibility(secondVis);
    }

    public static void appendStoragePathVoid(String baseDir, StringBuilder builder, String relativePath) {
        File externalDir = Environment.getExternalStoragePublicDirectory(baseDir);
        builder.append(externalDir);
        builder.append(relativePath);
    }

    /**
     * Multiplies before adding: (2, 3, 4, 1) returns 25.
     */
    public static double computeMulAdd(double a, double b, double c, double d) {
        return a * b * c + d;
    }

    public static void appendFourTexts(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Scales the difference start minus end by fraction and adds offset: (10, 4, 0.5, 1) gives 6 *
     * 0.5 + 1 = 4.
     */
    public static float lerpScaled(float start, float end, float fraction, float offset) {
        return (start - end) * fraction + offset;
    }

    /**
     * Returns a new OverlayLayer, not the one just added to list.
     */
    public static OverlayLayer addAndCreateResult(List list, OverlayLayer overlay) {
        list.add(overlay);
        return new OverlayLayer();
    }

    public static ViewPropertyAnimator animateTranslationAlpha(ImageView imageView, float translationY, float alpha) {
        return imageView.animate().translationY(translationY).alpha(alpha);
    }

    /**
     * The binder is read before recycle because a recycled parcel must not be used; callers must
     * not touch the parcel afterwards either.
     */
    public static IObjectWrapper readWrapperAndRecycle(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Both rules use the addRule form that takes no anchor view, so each is applied relative to
     * the parent rather than to a sibling.
     */
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule1, int rule2) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule1);
        layoutParams.addRule(rule2);
        return layoutParams;
    }

    /**
     * initialLength only sets the builder's starting capacity; the text comes first and then the
     * decimal value, so ("id", 7) gives "id7".
     */
    public static String buildTextWithInt(int initialLength, String text, int value) {
        return new StringBuilder(initialLength).append(text).append(value).toString();
    }

    public static String buildFiveParts(int initialLength, String text, int value, String text2, int value2) {
        return new StringBuilder(initialLength)
                .append(text)
                .append(value)
                .append(text2)
                .append(value2)
                .toString();
    }

    public static String buildThreeParts(int initialLength, String text, String value) {
        return new StringBuilder(initialLength).append(text).append(value).toString();
    }

    public static String buildFourParts(int initialLength, String text, String value, String value2) {
        return new StringBuilder(initialLength).append(text).append(value).append(value2).toString();
    }

    public static String buildFiveTextParts(int initialLength, String text, String value, String text2, String value2) {
        return new StringBuilder(initialLength)
                .append(text)
                .append(value)
                .append(text2)
                .append(value2)
                .toString();
    }

    /**
     * Writes the simple name twice, once on each side of suffix1: String.class with "." and ""
     * appends "String.String".
     */
    public static String appendSimpleNames(Class cls, StringBuilder builder, String suffix1, String suffix2) {
        return builder.append(cls.getSimpleName()).append(suffix1).append(cls.getSimpleName()).append(suffix2).toString();
    }

    public static String concatChar(String prefix, char suffix) {
        return prefix + suffix;
    }

    /**
     * Float division by zero yields infinity or NaN rather than an exception; (7, 1, 2, 0.5) gives
     * 6 / 2 + 0.5 = 3.5.
     */
    public static float divideAddFloat(float numerator, float denominator, float multiplier, float offset) {
        return (numerator - denominator) / multiplier + offset;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntText(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatIntTextInt(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The fragment contributes its toString text, or "null" when it is null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatInteger(String prefix, Integer value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatObject(String prefix, Object obj) {
        return (prefix + obj).toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Integer division truncates toward zero after the product, which can overflow first; (7, 3,
     * 4, 1) gives 21 / 4 + 1 = 6, and a zero denominator throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int a, int b, int denominator, int c) {
        return (a * b) / denominator + c;
    }

    /**
     * The builder's current content is copied into the result, so later changes to the builder do
     * not alter the returned string.
     */
    public static String concatBuilder(String prefix, StringBuilder builder) {
        return prefix + builder;
    }
}
