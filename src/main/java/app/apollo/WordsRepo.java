/*
 * Holds the sensitive-word list as a static array, which stays null until the fetchWords request
 * succeeds and WordsCallback fills it.
 */
package app.apollo;

import com.melnetro.worldtalk.retrofit.ApiClient;

import app.net.RxTransformers;

import com.alibaba.fastjson.JSONObject;

/**
 * 敏感词处理
 */
public class WordsRepo {

	public static String[] sensitiveWords;

	/**
	 * @Desc 拉取敏感词列表，结果由 WordsCallback 写入 sensitiveWords
	 */
	public void fetchWords() {
		ApiClient.getService().querySensitiveWords().compose(RxTransformers.simpleTransformer()).subscribe(new WordsCallback(this));
	}

}
