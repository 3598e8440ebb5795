/*
 * Checks cloud saves against the in-memory HykbV2GameArchives store, which AuxTestBase empties
 * before each test. The first test has a signed-in guest save, read and list archives. The second
 * covers an unknown id, an empty list and a save with nobody signed in.
 */
package com.galvirix.archvale.hykb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.m3839.sdk.login.HykbLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ArchivesTest extends AuxTestBase {
	@Test
	public void saveReadAndList() {
		signIn("guest-1");
		// Id 2 goes in first, yet the list still comes out as [1_A][2_B], because the store keeps
		// each user's archives in a TreeMap ordered by id.
		AuxActivity.AuxSdk_SaveArchivesData(2, "B", "y");
		AuxActivity.AuxSdk_SaveArchivesData(1, "A", "x");
		assertEquals(1, AuxActivity.AuxSdk_isReadOrSaveEnd(), 0);
		assertEquals(1, AuxActivity.AuxSdk_isSaveSuccess(), 0);
		AuxActivity.AuxSdk_ReadArchivesData(2);
		assertEquals("B", AuxActivity.AuxSdk_GetReadArchivesTitle());
		assertEquals("y", AuxActivity.AuxSdk_GetReadArchivesData());
		// The game polls the list while the callback logs each entry: it sees no part of the list.
		Set<String> polled = new HashSet<>();
		// Robolectric copies each Log call to ShadowLog.stream, so every byte logged samples the
		// list getter while the listing callback is still running.
		ShadowLog.stream = new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				polled.add(AuxActivity.AuxSdk_GetReadArchivesDataList());
			}
		});
		try {
			AuxActivity.AuxSdk_LoadAllArchivesDataList();
		} finally {
			ShadowLog.stream = null;
		}
		assertFalse(polled.contains("[1_A]"));
		assertEquals("[1_A][2_B]", AuxActivity.AuxSdk_GetReadArchivesDataList());
	}

	@Test
	public void missingArchivesAndSavingSignedOutFail() {
		signIn("guest-1");
		AuxActivity.AuxSdk_ReadArchivesData(9);
		assertEquals("NO_DATA", AuxActivity.AuxSdk_GetReadArchivesTitle());
		assertEquals("NO_DATA", AuxActivity.AuxSdk_GetReadArchivesData());
		// The guest's TreeMap is empty, so the listing succeeds with no entries, and the getter
		// answers NO_DATA for that case too.
		AuxActivity.AuxSdk_LoadAllArchivesDataList();
		assertEquals("NO_DATA", AuxActivity.AuxSdk_GetReadArchivesDataList());
		HykbLogin.user = null;
		AuxActivity.AuxSdk_SaveArchivesData(1, "A", "x");
		// The end flag is set on failure as well, so only isSaveSuccess tells whether the save
		// worked.
		assertEquals(1, AuxActivity.AuxSdk_isReadOrSaveEnd(), 0);
		assertEquals(0, AuxActivity.AuxSdk_isSaveSuccess(), 0);
		assertEquals("网络异常，上传存档失败，请稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
