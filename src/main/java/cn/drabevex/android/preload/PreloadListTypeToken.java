package cn.drabevex.android.preload;

import com.google.gson.a.a_2;

import java.util.List;

class PreloadListTypeToken extends a_2<List<Preload>> { PreloadListTypeToken() { } }
