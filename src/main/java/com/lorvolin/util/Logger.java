/*
 * Writes log messages to logcat and appends them to one text file per day, in a directory on
 * external storage. The static block creates that directory. setReportPrefix sets the file-name
 * prefix and opens the file. Each log call writes a timestamped line, reopening the writer and
 * switching to a new file name when the day number changes. loggingEnabled gates every public log
 * method and most internal error output, and deleteOldReports removes earlier reports with the
 * current prefix.
 */
package com.lorvolin.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger
{
	private static File logFile;
	static File logDirectory;
	/**
	 * Empty until setReportPrefix is called, so until then file names begin with _Logreport.
	 */
	private static String reportPrefix="";
	private static String TAG = "com.lorvolin.Lorvolin:"+ Logger.class.getSimpleName();
	static FileWriter fileWriter;
	static BufferedWriter bufferedWriter;
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss:SS aa", Locale.getDefault());
	private static SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
	/**
	 * The day as MMddyyyy digits parsed to an int. Integer.valueOf drops a leading zero, so month
	 * 01 and day 05 give 105 followed by the four year digits. writeLog compares this value
	 * against today's to detect a new day.
	 */
	private static int currentDay=Integer.valueOf(dayFormat.format(new Date()).replaceAll("/", ""));
	private static boolean loggingEnabled = true;
	/**
	 * Stays false until openLogFile succeeds. Because writeLog calls openLogFile whenever this is
	 * false, a failed open is retried on every log call.
	 */
	private static boolean writerReady = false;	
	private static String logDirName="/Log_Report";
	static
	{
		int result = 0;
		final File directory = new File(Environment.getExternalStorageDirectory(),logDirName);
		Log.d(TAG, directory.getAbsolutePath());
		// mkdir also returns false when the directory already exists, so the error line is logged
		// in that case too.
		result = (directory.mkdir()) ? 1 : 0;

		if (result == 0)
		{
			if(loggingEnabled)
			Log.e(TAG, "Failed to create log directory");
		}
	}
	public static void deleteOldReports()
	{
		logDirectory=new File(Environment.getExternalStorageDirectory(),logDirName);
		// listFiles returns null when the directory is missing or unreadable, and this check skips
		// deletion in that case.
		if(logDirectory.listFiles() != null){
		// A file is deleted when its name starts with the prefix plus _Logreport and is not
		// today's file name, compared ignoring case. With an empty prefix, every file starting
		// _Logreport matches.
		for (File file : logDirectory.listFiles())
			if (file!=null && file.getName().startsWith(reportPrefix+"_Logreport") && !file.getName().equalsIgnoreCase(getCurrentLogFileName()))
			{
				file.delete();
			}
		}
	}

	public static void setReportPrefix(String szPrefix)
	{
		reportPrefix = szPrefix;
		openLogFile();
	}

	public static void logDebug(String szTag, String szMessage)
	{
		if(!loggingEnabled)
			return; 
		Log.d(szTag, szMessage);
		writeLog(szTag, szMessage);
	}

	public static void disableLogging()
	{
		loggingEnabled = false;
	}

	public static void logError(String szTag, String szMessage)
	{
		if(!loggingEnabled)
			return;
		Log.e(szTag, szMessage);
		writeLog( szTag, szMessage);
	}

	private static String getCurrentLogFileName()
	{
		String day = Logger.dayFormat.format(new Date()).replaceAll("/", "");
		// The slashes are removed from the day text, so prefix P gives P_Logreport, then the eight
		// MMddyyyy digits, then .txt.
		return reportPrefix + "_Logreport" + day + ".txt";
	}

	public static void logInfo(String szTag, String szMessage)
	{
		if(!loggingEnabled )
			return ;
		Log.i(szTag, szMessage);
		writeLog(szTag, szMessage);
	}

	private static void openLogFile()
	{
		logDirectory = new File(Environment.getExternalStorageDirectory(),logDirName);
		logFile = new File(logDirectory,getCurrentLogFileName());
		try{
			// Opening in append mode (true) keeps the earlier lines when the same day's file is
			// reopened.
			fileWriter=new FileWriter(logFile, true);
			bufferedWriter=new BufferedWriter(fileWriter);
			writerReady = true;
		}catch (IOException e) {
			if(!loggingEnabled)
				return ;
			Log.e(TAG, "Failed to create file on the sdcard. PLease check whether SDcard is mounted. Message:" + e.getMessage());
		}
	}

	public static void logWarning(String szTag, String szMessage)
	{
		if(!loggingEnabled)
			return;
		Log.w(szTag, szMessage);
		writeLog(szTag, szMessage);
	}

	private static void writeLog(String szTag, String szMessage)
	{
		if(!writerReady)
		 openLogFile();
		try
		{ 
			// canWrite is checked on the directory, not the file. When it is false nothing is
			// written, and a permission error is logged if logging is enabled.
			if(logDirectory.canWrite())
			{
				// a new report file is started when the day changes
				if (Integer.valueOf(Logger.dayFormat.format(new Date()).replaceAll("/", "")) != currentDay)
				{
					// The tracked day is updated before the file name is rebuilt, so the new file
					// name and currentDay refer to the same day.
					currentDay =Integer.valueOf(Logger.dayFormat.format(new Date()).replaceAll("/", ""));
					logDirectory = new File(Environment.getExternalStorageDirectory(),logDirName);
					logFile = new File(logDirectory,getCurrentLogFileName());
					try {
						if (bufferedWriter != null) bufferedWriter.close();
						fileWriter=new FileWriter(logFile, true);
						bufferedWriter=new BufferedWriter(fileWriter); }
					catch (IOException e)
					{}
				}else{
					try {
						// On the same day, the writer is still closed and reopened in append mode
						// on every call.
						if (bufferedWriter != null) bufferedWriter.close();
						fileWriter=new FileWriter(logFile,true);
						bufferedWriter=new BufferedWriter(fileWriter);
					}
					catch (IOException e)
					{}
				}
				String szLog = Logger.timeFormat.format(new Date()) + " " + szTag + " " + szMessage + "\n";
				// If the writer is still null here, one more open is attempted. An IOException
				// from that open or from the write is caught below.
				if(bufferedWriter == null)
				{
					fileWriter=new FileWriter(logFile, true);
					bufferedWriter=new BufferedWriter(fileWriter);
				}
				bufferedWriter.write(szLog);
				// Flushing after every line puts it on storage before the next call closes the
				// writer.
				bufferedWriter.flush();
				}else
				{
					if(loggingEnabled)
						Log.e(TAG, "Application does not have permission to write log file");
				}
			
		}catch (IOException e)
		{
			if(loggingEnabled)
			     Log.e(TAG, "Could not write file " + e.getMessage());
		}catch(Exception e){}
	}
	

}
