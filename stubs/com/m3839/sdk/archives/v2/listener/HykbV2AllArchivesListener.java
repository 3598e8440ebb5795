// Stand-in for the Hykb SDK's callback for listing a user's cloud saves.
package com.m3839.sdk.archives.v2.listener;

import com.m3839.sdk.archives.v2.HykbV2GameArchives;

import java.util.List;

public interface HykbV2AllArchivesListener {
	void onSuccess(List<HykbV2GameArchives> gameArchivesList);

	void onFailed(int code, String message);
}
