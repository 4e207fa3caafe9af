/*
 * Drives the extension through the stub SDK and the stub activity, and checks the messages each
 * step logs. Name order matters because the SDK stub's state lasts for the whole JVM. Its login
 * counter keeps rising, so user names are matched as guest\d+. Its first role report is the only
 * one with op=1.
 */
package com.garrario.extension;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.valbevan.lhh.GetVersionCode;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowLog;

/** One test a job, in the order of the jobs: init and role see the JVM's first calls. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LHHSDKExtensionTest extends AneHost {
	/**
	 * This matches when the SDK log ends with the last role that playing set, reported with op=3.
	 */
	static final String OP3 = "(?s).*\nreFreshGameData op=3 user=guest\\d+ server=7 role=42 Hero level=3\n";

	@Test
	public void job01VersionIsPrinted() {
		// Output is restored before the assertion, so later output reaches the console even if the
		// assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		GetVersionCode.main(new String[0]);
		System.setOut(out);
		assertEquals("6.4.2\n", printed.toString());
	}

	@Test
	public void job02LoadingGivesTheSharedContextWithANEUtils() {
		// createContext must hand out the shared instances, not fresh objects.
		assertSame(LHHSDKContext.getInstance(), context);
		assertSame(LHHSDKFunction.getInstance(), context.getFunctions().get("ANEUtils"));
	}

	@Test
	public void job03InitFailsWithCodeZeroAndASecondCallAfterSuccessReplays() {
		// appId 0 fails the stub's init, which needs appId > 0, so PayInit carries code 0. The
		// third call sends PayInit 1 without a new SDK init line, so the extension answers from
		// the earlier success.
		call("sdkInitializeWithParams", "{\"gameAppId\":\"0\",\"appKey\":\"key\"}");
		call("sdkInitializeWithParams", INIT);
		call("sdkInitializeWithParams", INIT);
		assertEquals("PayInit 0\nPayInit 1\nPayInit 1\n", log("FREContext"));
		assertEquals("init appId=0\ninit appId=1001\n", log(SDK));
	}

	@Test
	public void job04LoginSendsPayLoginWithTheAccount() {
		call("sdkInitializeWithParams", INIT);
		call("sdkLogin", null);
		assertEquals("PayInit 1\nPayLogin 1\n", log("FREContext"));
		// The second event is PayLogin, and its JSON ends with the stub's guest name, numeric uid
		// and 36-character UUID token.
		assertTrue(ShadowLog.getLogsForTag("FREContext").get(1).msg
				.matches(".*\"userName\":\"guest\\d+\",\"userId\":\"\\d+\",\"token\":\"[0-9a-f-]{36}\"}"));
	}

	@Test
	public void job05RoleIsOpOneFirstThenOpTwoAndBadIdsAreCaught() {
		playing();
		playing();
		call("sdkSetRoleWithParams", "{\"roleId\":\"42\",\"roleLevel\":\"x\",\"zoneId\":\"7\"}");
		// The op=1 line is followed directly by op=2, so the replayed init adds no SDK line.
		// Nothing follows op=2 either, so the bad level never reaches the SDK.
		assertTrue(log(SDK).matches("(?s).*op=1 [^\n]*level=3\nreFreshGameData op=2 [^\n]*level=3\n"));
		assertTrue(log("LHHSDKFunction").endsWith("java.lang.NumberFormatException: For input string: \"x\"\n"));
	}

	@Test
	public void job06PayHandsTheOrderToTheSdkWhichAnswersUnpaid() {
		playing();
		call("sdkPayWithParams", "{\"customInfo\":\"order-1\",\"amount\":\"6.00\",\"productName\":\"Gems\"}");
		// The amount "6.00" arrives as the float 6.0. User and token come from playing's login,
		// and server and role come from its role call.
		assertTrue(log(SDK).matches("(?s).*\npay user=guest\\d+ token=[0-9a-f-]{36} server=7 role=42 Hero product=Gems amount=6.0\n"));
		assertTrue(log("LHHSDKFunction").endsWith("sdk onPayFailure:unpaid\n"));
	}

	@Test
	public void job07SwitchingAccountReportsTheLastRoleLogsOutAndLogsInAgain() {
		playing();
		// This runs the SDK's registered re-login callbacks, as a player's tap would, and idling
		// delivers the answers they post.
		FloatWindowManager.getInstance(controller.get()).switchAccount();
		shadowOf(getMainLooper()).idle();
		assertTrue(log(SDK).matches(OP3));
		assertTrue(log("FREContext").endsWith("PayLogout 1\nPayLogin 1\n"));
	}

	@Test
	public void job08ExitReportsTheLastRoleAndFinishesTheActivity() {
		playing();
		call("sdkExitGame", null);
		assertTrue(log(SDK).matches(OP3));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void job09LogoutAndCreateRoleOnlyLog() {
		assertNull(call("sdkLogout", null));
		assertNull(call("sdkCreateRole", "{}"));
		assertEquals("enter sdkLogout ...\nenter sdkCreateRole ...\n", log("LHHSDKFunction"));
	}

	@Test
	public void job10ActivityStepsReachTheContextAndTheFloatingWindow() {
		// Robolectric's restart also starts the activity, so the context log below expects
		// onReStart followed by onStart.
		controller.pause().stop().restart().resume().pause(); // restart starts it too
		assertEquals(0, shadowOf(controller.get()).getPendingTransitionEnterAnimationResourceId());
		// Request 7 with RESULT_OK (-1) goes through AppActivity to the wrapper's result listeners
		// and from there to the context.
		shadowOf(controller.get()).callOnActivityResult(7, -1, null);
		controller.stop().destroy();
		// Pause hides the window, resume shows it and destroy removes it, in the order the steps
		// above ran.
		assertTrue(log("FloatWindowManager").endsWith("hidden\nfloat window shown\nfloat window hidden\nfloat window destroyed\n"));
		assertTrue(log("LHHSDKContext").matches("(?s).*onReStart call...\nonStart call.*requestCode:7 ,resultCode:-1\n.*"));
	}

	@Test
	public void unknownAndFailingJobsAreLoggedAndGiveNull() {
		// sdkDance names no declared method, and a pay call with no fields throws inside its
		// handler. Both are logged by BaseFunction and return null.
		assertNull(call("sdkDance", null));
		assertNull(call("sdkPayWithParams", "{}"));
		assertEquals("call failed\ncall failed\n", log("BaseFunction"));
	}
}
