/*
 * Tests MyLog's round trip through a serialized file, its ranked printout and its choice of strong
 * actions. Each test builds a log by calling visit with an action and a score. It then checks the
 * trial count n and the per-action counts and means held in the Shoritu entries indexed by action
 * ordinal.
 */
package myutil;

import static org.junit.Assert.*;

import enumerate.Action;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import struct.MotionData;

public class MyLogTest{
	@Test
	public void mainKeepsAddingToTestSer() throws Exception{
		// Deleting test.ser first makes the run count start from zero, and the finally block
		// removes it again so later runs find no file.
		File f = new File("test.ser");
		f.delete();
		try{
			MyLog.main(new String[0]);
			MyLog.main(new String[0]);
			MyLog log = MyLog.load("test.ser");
			// Two runs of main give n of 2, and the STAND_B entry holds two trials whose mean is
			// 10.
			assertEquals(2, log.n);
			Shoritu b = log.shos[Action.STAND_B.ordinal()];
			assertEquals(2, b.n);
			assertEquals(10., b.mean, 0.);
		}finally{
			f.delete();
		}
	}

	@Test
	public void saveAndLoadKeepCountsAndMeans() throws Exception{
		File f = File.createTempFile("mylog", ".ser");
		try{
			MyLog log = new MyLog();
			log.visit(Action.STAND_A, 1.);
			log.visit(Action.STAND_A, 3.);
			log.visit(Action.STAND_B, -4.);
			log.save(f.getPath());
			// Saving twice raises n to 2, yet STAND_A still shows its two visits, not four; its
			// mean is (1+3)/2 = 2.
			log.save(f.getPath());
			MyLog back = MyLog.load(f.getPath());
			assertEquals(2, back.n);
			assertEquals(2, back.shos[Action.STAND_A.ordinal()].n);
			assertEquals(2., back.shos[Action.STAND_A.ordinal()].mean, 0.);
			assertEquals(-4., back.shos[Action.STAND_B.ordinal()].mean, 0.);
			// An action never visited keeps Shoritu.rinf as its mean.
			assertEquals(Shoritu.rinf, back.shos[Action.STAND_FB.ordinal()].mean, 0.);
		}finally{
			f.delete();
		}
	}

	@Test
	public void printRanksBestFirst() throws Exception{
		MyLog log = new MyLog();
		log.visit(Action.STAND_A, 5.);
		log.visit(Action.STAND_FB, 7.);
		log.setMeanScore();
		log.revsort();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured as UTF-8 so the Japanese header line compares exactly, and the old
		// stream is restored even if print throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try{
			log.print();
		}finally{
			System.setOut(out);
		}
		String[] lines = buf.toString("UTF-8").split("\\R");
		// After revsort, 7 ranks above 5 and the unvisited STAND_B, with mean rinf, comes last.
		assertArrayEquals(new String[]{"試行回数:0", "STAND_FB:\t1\t7.0", "STAND_A:\t1\t5.0",
			"STAND_B:\t0\t" + Shoritu.rinf}, lines);
	}

	@Test
	public void strongActionsKeepNonDamagingAndThoseAboveTheBar(){
		MyLog log = new MyLog();
		log.visit(Action.STAND_A, -1.);
		log.visit(Action.STAND_B, 10.);
		log.setMeanScore();
		Action[] all = {Action.STAND_A, Action.STAND_B, Action.STAND_FB};
		// With damages 5, 5, 0 only the third entry, read as STAND_FB's, does no damage.
		ArrayList<MotionData> fbHarmless = motions(5, 5, 0);
		// STAND_FB was never tried, so the bar stays 0 and STAND_A (-1) is dropped.
		assertArrayEquals(new Action[]{Action.STAND_FB, Action.STAND_B}, log.getStrongActions(all, fbHarmless));
		log.visit(Action.STAND_FB, -10.);
		log.setMeanScore();
		// The bar drops to STAND_FB's -10; damaging ones follow best-first.
		assertArrayEquals(new Action[]{Action.STAND_FB, Action.STAND_B, Action.STAND_A},
			log.getStrongActions(all, fbHarmless));
		// Non-damaging ones keep baseactions order.
		Action[] reversed = {Action.STAND_FB, Action.STAND_B, Action.STAND_A};
		assertArrayEquals(new Action[]{Action.STAND_FB, Action.STAND_A, Action.STAND_B},
			log.getStrongActions(reversed, motions(0, 5, 0)));
	}

	/**
	 * Builds one MotionData per damage, kept in argument order.
	 */
	private static ArrayList<MotionData> motions(int... damages){
		ArrayList<MotionData> list = new ArrayList<MotionData>();
		for(int d:damages){
			list.add(new MotionData(d));
		}
		return list;
	}
}
