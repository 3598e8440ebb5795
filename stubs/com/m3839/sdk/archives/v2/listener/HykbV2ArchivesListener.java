// Stand-in for the Hykb SDK's callback for saving or reading one cloud save.
package com.m3839.sdk.archives.v2.listener;

import com.m3839.sdk.archives.v2.HykbV2GameArchives;

public interface HykbV2ArchivesListener {
	void onSuccess(HykbV2GameArchives gameArchives);

	void onFailed(int code, String message);
}
