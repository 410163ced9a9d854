/*
 * Gives Gson the full List<Preload> type for decoding the preload array.
 */
package cn.drabevex.android.preload;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PreloadListTypeToken extends TypeToken<List<Preload>> { PreloadListTypeToken() { } }
