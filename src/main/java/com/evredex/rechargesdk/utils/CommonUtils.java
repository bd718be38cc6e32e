/*
 * Turns beans into request parameters by reflection and renders them either as a sorted,
 * URL-encoded query string or as a pipe-joined string for signing, and also offers JSON
 * conversion, stream reading, date formatting, IP lookup, Android dialogs and logging. Parameters
 * flow from bean2Parameters into sortParam and toJSONString, and from bean2ParametersForSign into
 * sortParamForSign. All methods are static; the only shared state is isPrintLog, which starts
 * false and which no method here changes, so log prints only at ERROR level.
 */
package com.evredex.rechargesdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description: 公共Util
 */
public class CommonUtils {

    /** & */
    public static final String PARAM_AND = "&";

    /** = 用与拼接请求参数 **/
    public static final String PARAM_EQUAL = "=";

    /** |用于sign拼接 */
    public static final String PARAM_SPLIT = "|";

    /** isPrintLog:是否打印日志 */
    private static boolean isPrintLog = false;

    /**
     * bean转请求参数
     * @param bean 数据bean
     * @return 请求参数
     */
    public static List<NameValuePair> bean2Parameters(Object bean) {
        if (null == bean) {
            return null;
        }
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        // getMethods returns public methods including inherited ones, in no guaranteed order, so
        // the list stays unordered until a caller sorts it.
        for (Method method : bean.getClass().getMethods()) {
            if (null == method)
                continue;

            // Only names starting with get are used, and the exclusions are prefix matches, so any
            // name beginning with getState or getPayTypes is skipped too; the md5_key getter is
            // left out, so this method never sends that value.
            if (!method.getName().startsWith("get") || method.getName().startsWith("getClass")
                    || method.getName().startsWith("getMd5_key") || method.getName().startsWith("getState")
                    || method.getName().startsWith("getPayTypes")) {
                continue;
            }

            String value = "";
            try {
                // Dispatch is on the declared return type's simple name, matched
                // case-insensitively; a type matching no branch, such as Integer, boolean or a
                // concrete enum whose simple name is not Enum, leaves value empty and the getter
                // is skipped.
                String returnType = method.getReturnType().getSimpleName();
                if (returnType.equalsIgnoreCase("int")) {
                    int temp = 0;
                    try {
                        // If the getter throws, temp keeps 0, so an int getter always contributes
                        // a value; a partner of 0 is sent as partner=0.
                        temp = (Integer)method.invoke(bean);
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                    value = String.valueOf(temp);
                } else if (returnType.equalsIgnoreCase("double")) {
                    double temp = 0;
                    try {
                        // The boxed result is parsed back from its text, and a throwing getter
                        // leaves 0, giving the string 0.0.
                        temp = new Double(method.invoke(bean, new Object[0]).toString());
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                    value = String.valueOf(temp);
                } else if (returnType.equalsIgnoreCase("String")) {
                    try {
                        value = (String)method.invoke(bean);
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                } else if (returnType.equalsIgnoreCase("Enum")) {
                    try {
                        Enum<?> e = (Enum<?>)method.invoke(bean);
                        value = String.valueOf(e.ordinal());
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                }

                // Null or empty strings are dropped, so unset String fields produce no parameter
                // at all.
                if (null == value || "".equals(value))
                    continue;

                // The first get is stripped and the next letter lowered: getUserName gives
                // userName and getT_payModes gives t_payModes.
                String key = method.getName().replaceFirst("get", "");
                if (key.length() > 0) {
                    key = String.valueOf(key.charAt(0)).toLowerCase() + key.substring(1);
                }
                parameters.add(new BasicNameValuePair(key, value));
            } catch (IllegalArgumentException e) {
                log(Log.ERROR, e.getMessage());
            } catch (IllegalAccessException e) {
                log(Log.ERROR, e.getMessage());
            }
        }

        return parameters;
    }

    /**
     * 该方法主要是用在请求其他接口需要加sign的时候
     * @param bean 数据bean
     * @return 请求参数
     */
    public static List<NameValuePair> bean2ParametersForSign(Object bean, boolean isAddNone) {
        if (null == bean) {
            return null;
        }
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        for (Method method : bean.getClass().getMethods()) {
            if (null == method)
                continue;

            // Unlike bean2Parameters, this excludes the sign getter and keeps getMd5_key, whose
            // value becomes the md5_key pair that sortParamForSign moves to the end.
            if (!method.getName().startsWith("get") || method.getName().startsWith("getClass")
                    || method.getName().startsWith("getSign") || method.getName().startsWith("getState")) {
                continue;
            }
            if (method.getName().startsWith("getPayTypes")) {
                continue;
            }

            String value = "";
            try {
                String returnType = method.getReturnType().getSimpleName();
                if (returnType.equalsIgnoreCase("int")) {
                    int temp = 0;
                    try {
                        temp = (Integer)method.invoke(bean);
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                    value = String.valueOf(temp);
                } else if (returnType.equalsIgnoreCase("double")) {
                    double temp = 0;
                    try {
                        temp = new Double(method.invoke(bean, new Object[0]).toString());
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                    value = String.valueOf(temp);
                } else if (returnType.equalsIgnoreCase("String")) {
                    try {
                        value = (String)method.invoke(bean);
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                } else if (returnType.equalsIgnoreCase("Enum")) {
                    try {
                        Enum<?> e = (Enum<?>)method.invoke(bean);
                        value = String.valueOf(e.ordinal());
                    } catch (InvocationTargetException e) {
                        log(Log.ERROR, e.getMessage());
                    }
                }

                String key = method.getName().replaceFirst("get", "");
                if (key.length() > 0) {
                    key = String.valueOf(key.charAt(0)).toLowerCase() + key.substring(1);
                }

                // With isAddNone, a null value becomes an empty string and is still added, so
                // every getter that passes the name filter keeps a slot in the sign string;
                // without it, null and empty values are skipped as in bean2Parameters.
                if (isAddNone) {
                    if (null == value) {
                        value = "";
                    }
                    parameters.add(new BasicNameValuePair(key, value));
                } else if (null != value && !"".equals(value)) {
                    parameters.add(new BasicNameValuePair(key, value));
                } else {
                    continue;
                }
            } catch (IllegalArgumentException e) {
                log(Log.ERROR, e.getMessage());
            } catch (IllegalAccessException e) {
                log(Log.ERROR, e.getMessage());
            }
        }
        return parameters;
    }

    public static void chmod(String permission, String path) {
        try {
            // The command is one string, so Runtime.exec splits it on whitespace and a path
            // containing spaces becomes several arguments.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            // The started process is not waited on and its exit status is not read; only an
            // IOException from starting it is caught and printed.
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * 将InputStream转换成String
     * @param is 输入流
     * @return 转换后的String
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // readLine drops line terminators and lines are joined with no separator, so a,
            // newline, b comes back as ab; decoding uses the platform default charset.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in every case, and text read before an IOException is still
                // returned.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 格式化指定的日期
     * @param date 日期
     * @param pattern 格式
     * @return 格式化后日期的字符串表示
     */
    public static String format(Date date, String pattern) {
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * 
     * 获取手机IP地址
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are scanned in enumeration order, and the first
            // address that is neither loopback nor link-local is returned, which may be IPv4 or
            // IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {

        }
        // Reached when no such address exists or listing the interfaces throws SocketException.
        return null;
    }

    /**
     * 打印日志
     * @param priority 日志等级
     * @param content 日志内容
     */
    public static void log(int priority, String content) {
        // ERROR messages print regardless of isPrintLog, always under Constants.TAG.
        if (isPrintLog || priority == Log.ERROR) {
            Log.println(priority, Constants.TAG, content);
        }
    }

    /**
     * 打印日志
     * @param priority 日志等级
     * @param tag 关键字
     * @param content 日志内容
     */
    public static void log(int priority, String tag, String content) {
        // Unlike the two-argument form, this overload prints nothing, ERROR included, unless
        // isPrintLog is set.
        if (isPrintLog) {
            Log.println(priority, tag, content);
        }
    }

    /** 
    * 显示弹窗辅助工具
    * @param activity 关联的activity
    * @param title 标题
    * @param msg 内容
    * @param icon 图标
    * @param listener 事件监听
    */
    public static void showDialog(Activity activity, String title, String msg, int icon,
            DialogInterface.OnClickListener listener) {
        // An icon of -1 means the drawable named ic_launcher in the activity's own package;
        // getIdentifier returns 0 when no such resource exists.
        if (icon == -1) {
            icon = activity.getResources().getIdentifier("ic_launcher", "drawable", activity.getPackageName());
        }
        // Any failure while building or showing the dialog, for example when the activity window
        // is gone, is swallowed and no dialog appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setIcon(icon);
            builder.setPositiveButton("确定", listener);
            builder.show();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 显示正在加载对话框
     * @param context 上下文
     * @param title 标题
     * @param message 加载消息
     * @param indeterminate 是否为不明确的进度
     * @param cancelable 是否可以取消
    * 
     */
    public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
            boolean indeterminate, boolean cancelable) {
        // The dialog is shown before it is returned, so the caller holds it and must dismiss it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * 将bean转换为字符串参数,但去除key中为空的项
     * @param bean 数据bean
     * @return
     */
    public static String sortParam(Object bean) {
        // Fields pass the bean2Parameters filters first, so md5_key and empty values do not appear
        // in the result.
        return sortParam(bean2Parameters(bean));
    }

    /**
     * 
     * 将params转换为请求参数字符串
     * @param params 请求参数
     * @return string
     */
    public static String sortParam(List<NameValuePair> params) {
        if (null == params) {
            return null;
        }
        // Sorts the caller's list in place, so the list passed in is reordered.
        Collections.sort(params, new ParamSortComparator());

        StringBuffer paramstr = new StringBuffer();
        for (NameValuePair nv : params) {
            if (nv.getValue() != null && !"".equals(nv.getValue())) {
                paramstr.append(nv.getName());
                paramstr.append(PARAM_EQUAL);
                // URLEncoder.encode(String) uses the platform default encoding; pairs a=1 and b=x
                // y, in that order, give a=1&b=x+y.
                paramstr.append(URLEncoder.encode(nv.getValue()));
                paramstr.append(PARAM_AND);
            }
        }
        String str = paramstr.toString();
        // Drops the trailing separator; an empty or all-empty list gives an empty string.
        if (paramstr.toString().endsWith(PARAM_AND)) {
            str = paramstr.substring(0, paramstr.length() - 1);
        }
        return str;
    }

    /**
     * 将bean转换为字符串参数
     * @param bean 数据bean
     * @return
     */
    public static String sortParamForSign(Object bean, boolean isAddNone) {
        return sortParamForSign(bean2ParametersForSign(bean, isAddNone));
    }

    /**
     * 
     * 将params转换为sign拼接字符串
     * @param params 请求参数
     * @return
     */
    public static String sortParamForSign(List<NameValuePair> params) {
        if (null == params) {
            return null;
        }
        // Sorts in place; only values reach the output, so the comparator's order alone decides
        // the layout of the sign string.
        Collections.sort(params, new NameValuePairComparator());
        StringBuffer paramstr = new StringBuffer();
        String md5Key = null;
        for (NameValuePair nv : params) {
            if (nv.getValue() != null) {
                // The md5_key value is held back from the joined values so it can be appended
                // last.
                if (nv.getName().equals("md5_key")) {
                    md5Key = nv.getValue();
                } else {
                    // Values are not URL-encoded, and empty values still add a separator: values
                    // 1, empty and abc with key K give 1||abc|K.
                    paramstr.append(nv.getValue());
                    paramstr.append(PARAM_SPLIT);
                }
            }
        }
        // The key is appended only if some other value was written, so a list holding nothing but
        // md5_key yields an empty string.
        if (paramstr.toString().endsWith(PARAM_SPLIT)) {
            paramstr.append(md5Key);
        }

        return paramstr.toString();
    }

    /**
     *String转JSONObject
     * @param string 要转换的字符串
     * @return
     */
    public static JSONObject string2JSON(String string) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that is not valid JSON yields an empty JSONObject instead of null, after the
            // stack trace is printed.
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * 将String转JSON
     * @param string 要转换的字符串
     * @param split 自定义分隔符
     * @return JSONObject
     */
    public static JSONObject string2JSON(String string, String split) {
        JSONObject jsonObject = new JSONObject();
        try {

            // The separator goes to String.split, so it is a regular expression and a literal pipe
            // must be escaped.
            String[] strings = string.split(split);
            // A segment without an equals sign, including an empty one, throws in substring; the
            // outer catch then ends parsing and keeps the pairs already put.
            for (int i = 0; i < strings.length; i++) {
                String[] temp = strings[i].split("=");
                String key = temp[0];
                // The value is everything after the first equals sign, so a=1&b=x=y split on &
                // gives a:1 and b:x=y.
                String value = strings[i].substring(key.length() + 1);
                jsonObject.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds a flat JSON object from the same pairs as bean2Parameters, so every value is a
     * string, md5_key and empty fields are left out, and a double field appears as text such as
     * 0.0.
     */
    public static String toJSONString(Object obj) {
        JSONObject jsonObject = new JSONObject();
        try {
            List<NameValuePair> parameters = bean2Parameters(obj);
            for (NameValuePair nv : parameters) {
                jsonObject.put(nv.getName(), nv.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
