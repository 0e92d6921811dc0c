/*
 * Provides the app's SQLite database to ORMLite by copying a prepared database file from the
 * assets into the databases folder and opening that copy directly. A single helper is shared:
 * getInstance builds it on first use and counts each call, and close releases it only when every
 * call has been matched. DAOs are built on first request and cached until then. onCreate and
 * onUpgrade only log, so the tables come from the copied file.
 */
package com.zenlador.shunbian.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.ormlite.bean.PositionBean;
import com.zenlador.shunbian.ormlite.bean.ShunbianBean;
import com.zenlador.shunbian.ormlite.bean.TagBean;
import com.zenlador.shunbian.utils.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * Number of getInstance calls not yet matched by close; the shared helper is torn down when it
	 * drops to 0.
	 */
	private final static AtomicInteger referenceCount = new AtomicInteger(0);
	private static DatabaseHelper instance = null;
	private Dao<DistrictBean, Integer> districtDao = null;
	private Dao<PositionBean, Integer> positionDao = null;
	private Dao<TagBean, Integer> tagDao = null;
	private Dao<ShunbianBean, Integer> shunbianDao = null;
	private SQLiteDatabase rawDatabase = null;
	private static final String databaseName = "shunbian1.db";
	private static final int databaseVersion = 20;
	/**
	 * Field initialisers run after super() returns but before the constructor body, so both paths
	 * are ready when the constructor checks for the copied file.
	 */
	private final String dataDir = App.getInstance().getApplicationInfo().dataDir + "/";
	private final String databaseDir = dataDir+"databases/";

	/**
	 * Every call, including the first, raises the count, so each caller needs one matching close;
	 * two calls and one close leave the count at 1 and the database open.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {

		if (instance == null) {
			instance = new DatabaseHelper(context);
		}

		referenceCount.incrementAndGet();
		return instance;
	}

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
		// The asset copy overwrites the database file whenever SessionManager.getFirstLogin()
		// returns 0, and also when the file is missing, so local changes are lost in the first
		// case.
		if(SessionManager.getFirstLogin()==0||!new File(databaseDir,databaseName).exists()){
			copyDatabaseFromAssets(context);}
		File dir = new File(databaseDir);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(dir,databaseName).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		rawDatabase = db;
		// Replacing the inherited connection source makes DAOs from getDao run against the file
		// opened above.
		connectionSource = new AndroidConnectionSource(db);	
	}

	@Override
	public void onCreate(android.database.sqlite.SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

		try {
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			long startMillis = System.currentTimeMillis();

			Log.i(DatabaseHelper.class.getName(), "created new entries in onCreate: " + startMillis);
		} catch (Exception e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(android.database.sqlite.SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {

		try {
			Log.i(DatabaseHelper.class.getName(), "onUpgrade");
			onCreate(sqLiteDatabase, connectionSource);			
		} catch (Exception e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	public Dao<DistrictBean, Integer> getDistrictDao() throws SQLException {
		if (districtDao == null) {
			districtDao = getDao(DistrictBean.class);
		}
		return districtDao;
	}
	
	public Dao<TagBean, Integer> getTagDao() throws SQLException {
		if (tagDao == null) {
			tagDao = getDao(TagBean.class);
		}
		return tagDao;
	}
	
	public Dao<ShunbianBean, Integer> getShunbianDao() throws SQLException {
		if (shunbianDao == null) {
			shunbianDao = getDao(ShunbianBean.class);
		}
		return shunbianDao;
	}

	/**
	 * Close the database connections and clear any cached DAOs. For use with a
	 * shared static instance of this helper.
	 * 
	 */
	@Override
	public void close() {

		synchronized (DatabaseHelper.class) {
			// Only the close that brings the count to 0 releases both database handles and clears
			// the cache, so the next getInstance builds a new helper.
			if (referenceCount.decrementAndGet() == 0) {
				super.close();
				rawDatabase.close();
				districtDao = null;
				tagDao = null;
				positionDao = null;
				shunbianDao = null;
				instance = null;
			}
		}

	}

	/**
	 * 创建数据库
	 * 
	 * @param context
	 */
	public void copyDatabaseFromAssets(Context context) {
		try
		   {
			if(!new File(databaseDir).exists()){
				new File(databaseDir).mkdir();
			}
				// Copies the asset of the same name into databaseDir, the path the constructor
				// opens next, in 1024-byte chunks until read returns 0 or -1.
				InputStream is = context.getAssets().open(databaseName);
				OutputStream os = new FileOutputStream(dataDir+"databases/"+"shunbian1.db");
				int count = 0;
				byte[] buffer = new byte[1024];
				while ((count = is.read(buffer)) > 0)
				{
					os.write(buffer, 0, count);
				}
				os.flush();
				os.close();
				is.close();
				Log.e("--hh", "<----拷贝 创建数据库... --->");
			}
		catch (IOException e)
		   {
			   throw new Error("数据库创建失败");
		   }
	}

}
