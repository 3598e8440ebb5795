// Stand-in for the Hykb cloud saves: a small working replacement that keeps each signed-in user's
// archives in memory, by id.
package com.m3839.sdk.archives.v2;

import com.m3839.sdk.archives.v2.listener.HykbV2AllArchivesListener;
import com.m3839.sdk.archives.v2.listener.HykbV2ArchivesListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike real cloud saves, which persist on Hykb's servers, these archives exist only in this
 * process's static store. They are lost when the app process ends and are never shared with other
 * devices.
 */
public class HykbV2GameArchives {
	public static final Map<String, TreeMap<Integer, HykbV2GameArchives>> store = new HashMap<>();

	private int archivesId;
	private String archivesTitle;
	private String archivesContent;

	public void setArchivesId(int archivesId) {
		this.archivesId = archivesId;
	}

	public int getArchivesId() {
		return archivesId;
	}

	public void setArchivesTitle(String archivesTitle) {
		this.archivesTitle = archivesTitle;
	}

	public String getArchivesTitle() {
		return archivesTitle;
	}

	public void setArchivesContent(String archivesContent) {
		this.archivesContent = archivesContent;
	}

	public String getArchivesContent() {
		return archivesContent;
	}

	private static TreeMap<Integer, HykbV2GameArchives> userArchives() {
		HykbUser user = HykbLogin.getUser();
		return user == null ? null : store.computeIfAbsent(user.getUserId(), k -> new TreeMap<>());
	}

	private HykbV2GameArchives copy() {
		HykbV2GameArchives c = new HykbV2GameArchives();
		c.archivesId = archivesId;
		c.archivesTitle = archivesTitle;
		c.archivesContent = archivesContent;
		return c;
	}

	public void saveArchive(HykbV2ArchivesListener listener) {
		TreeMap<Integer, HykbV2GameArchives> archives = userArchives();
		if (archives == null) {
			listener.onFailed(-1, "nobody signed in");
			return;
		}
		archives.put(archivesId, copy());
		listener.onSuccess(this);
	}

	public void readArchive(HykbV2ArchivesListener listener) {
		TreeMap<Integer, HykbV2GameArchives> archives = userArchives();
		HykbV2GameArchives stored = archives == null ? null : archives.get(archivesId);
		if (stored == null) {
			listener.onFailed(-1, "no archive " + archivesId);
			return;
		}
		listener.onSuccess(stored.copy());
	}

	public void queryAllArchive(HykbV2AllArchivesListener listener) {
		TreeMap<Integer, HykbV2GameArchives> archives = userArchives();
		if (archives == null) {
			listener.onFailed(-1, "nobody signed in");
			return;
		}
		ArrayList<HykbV2GameArchives> list = new ArrayList<>();
		for (HykbV2GameArchives a : archives.values()) list.add(a.copy());
		listener.onSuccess(list);
	}
}
