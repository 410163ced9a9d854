package cn.drabevex.android.circle;
