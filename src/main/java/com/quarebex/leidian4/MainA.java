/*
 * Shows the player's point balance from the AppConnect offer wall and uses it to decide entry to
 * GameMenu. Balance queries go out through getPoints on create, on resume and from each button.
 * The answers arrive in getUpdatePoints or getUpdatePointsFailed, which set the shared fields
 * (displayText, goldname, next, removeadv) and post mUpdateResults to mHandler. The next button
 * then starts the game free, spends 10 points before starting it, or shows a toast, depending on
 * those flags. Dialogs explain the game, the ad-removal rule and the current balance, and two of
 * them can open the offer wall.
 */
package com.quarebex.leidian4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.waps.AdView;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;
import com.tallevex.starspartan.GameMenu;

public class MainA extends Activity implements UpdatePointsNotifier {
    TextView pointsTextView;
	String displayText;
	
	/**
	 * Set by each points callback and cleared once mUpdateResults has copied displayText into the
	 * view, so a repeated post does not rewrite the text.
	 */
	boolean update_text = false;
	/**
	 * True when the last reported total was non-zero; removeadv is true when it was at least 300.
	 */
	boolean next = false;
	
	/**
	 * Created during construction of the activity, so runnables posted from the callbacks run on
	 * that thread's looper.
	 */
	final Handler mHandler = new Handler();	

	String wapsId = null;
	boolean removeadv = false;
	
	Intent intent = null;
	String goldname = "积分";
	
	// 当展示更新与否时，更新文字展示  
	final Runnable mUpdateResults = new Runnable() {
		// Runs after every successful or failed points callback. With removeadv set, it also
		// launches GameMenu without a button press, so a balance of 300 or more goes straight into
		// the game each time the balance is refreshed.
		public void run() {
			
			//展示更新信息
			if ((pointsTextView != null) && (update_text == true)) {
				pointsTextView.setText(displayText);
				update_text = false;
			}
			
			// 去除广告跳转
			if(removeadv==true){
        		// 1. 创建Intent
        		intent = new Intent(MainA.this, GameMenu.class);
        		// 2. 调用startActivity方法发送Intent对象
        		startActivity(intent);
			}
			
		}
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainac);
        pointsTextView = (TextView) findViewById(R.id.pointsTextView);
       
     // 初始化Offer Wall积分墙相关内容
		AppConnect.getInstance(this);		
        // The result of this query is delivered through getUpdatePoints or getUpdatePointsFailed,
        // which fill pointsTextView.
        AppConnect.getInstance(this).getPoints(this);
		
		// 广告展示
		final LinearLayout AdLinearLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);
		AdView adView = new AdView(this, AdLinearLayout);
		adView.DisplayAd(30);
        
		// 如何获取免费金币 
		Button moreb = (Button) findViewById(R.id.moreb);
		moreb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cgold();
			}
		});
        
		// 下一步			
		Button nextb = (Button) findViewById(R.id.nextb);
		nextb.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

			// 获取金币
			AppConnect.getInstance(MainA.this).getPoints(MainA.this);
			
        	// A balance of 300 or more starts the game without spending points; otherwise a
        	// non-zero balance costs 10 points per start.
        	if(removeadv==true){
        		// 1. 创建Intent
        		intent = new Intent(MainA.this, GameMenu.class);
        		// 2. 调用startActivity方法发送Intent对象
        		startActivity(intent);
        	}
        	
        	else if(next){
        		// 消耗金币并进入游戏
        		AppConnect.getInstance(MainA.this).spendPoints(10, MainA.this);
        		
        		// 1. 创建Intent
        		intent = new Intent(MainA.this, GameMenu.class);
        		// 2. 调用startActivity方法发送Intent对象
        		startActivity(intent);
        		
        	}
			else {
				// Reached when the last reported total was zero or no successful callback has run
				// yet, since next starts out false.
				Toast.makeText(MainA.this, "您的余额不足，请获取免费金币!", Toast.LENGTH_SHORT).show();								
			}
			
			}
		});
		
		// 校验清单中的 WAPS_ID
        readWapsId();
		// Compares the WAPS_ID manifest metadata read just above with a fixed expected value;
		// readWapsId leaves wapsId null if the package lookup fails.
		if(!wapsId.equals("8e0f3fe54db0bfe376f8d824f3670464"))
			pointsTextView.setText(111);

		    
		// 游戏介绍
		Button ginfob = (Button) findViewById(R.id.ginfob);
		ginfob.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dgameinfo();
			}
		});

		
		// 去除广告
		Button removeb =(Button)findViewById(R.id.radvb);
		removeb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dremove();
			}
		});
    
    }
    
    /**
     * Reads the WAPS_ID entry from this package's application metadata in the manifest into
     * wapsId.
     */
    private void readWapsId(){
        ApplicationInfo ai;
		try {
			ai = this.getPackageManager().getApplicationInfo(this.getComponentName().getPackageName(), PackageManager.GET_META_DATA);
			wapsId = (String)ai.metaData.get("WAPS_ID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
    
    
	@Override
	protected void onDestroy() {
		// 回收资源
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// 积分查询
		AppConnect.getInstance(this).getPoints(this);
		// Re-queries the balance on return from GameMenu or the offer wall; if an earlier callback
		// set removeadv, the process is then ended.
		super.onResume();
		
		//彻底退出
        if(removeadv==true)	System.exit(0);
        
	}
	
    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
    	// Example: a total of 0 clears next and removeadv, 10 sets only next, and 300 sets both;
    	// goldname keeps the currency name for the dialog texts.
    	update_text = true;
    	goldname = currencyName;
		displayText = currencyName + ": " + pointTotal;
		
		if(pointTotal!=0)	next=true;
		else 	next=false;
		
		if (pointTotal>=300) removeadv = true;
		else 		removeadv = false;
		
		// The view is updated inside mUpdateResults on mHandler's thread rather than directly in
		// this callback.
		mHandler.post(mUpdateResults);
    }

    @Override
    public void getUpdatePointsFailed(String error) {
    	// Shows the error text in place of the balance; next and removeadv keep their previous
    	// values.
    	update_text = true;
		displayText = error;
		mHandler.post(mUpdateResults);
    }
    
    
    // 游戏介绍
    protected void dgameinfo(){
    	// Also refreshes the balance each time the game description is opened.
    	AppConnect.getInstance(MainA.this).getPoints(MainA.this);
    	// 1、使用Builder类来
    	AlertDialog.Builder builder=new AlertDialog.Builder(this);
    	// 2、设置正文
    	builder.setMessage(
    			"经典PC战机游戏雷电4 的 Android移植版。\n "+
    			"游戏的目的是漫游太空，击毁外星战舰的层层攻击！在游戏中你需要驾驶你的宇宙飞船保护地球，"+
    			"外星飞船会一波一波的来攻击你，你必须要消灭它们，同时战斗中你会获得各种升级装备来加强你的飞船的火力，"+
    			"当然了敌人的火力也会越来越强，所以你必须要小心对待。 "
    			);
    	builder.setTitle("游戏介绍");
    	builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
    		}
    	});
    	// 3、使用builder创建一个提示框Dialog
    	AlertDialog dialog=builder.create();
    	// 4、显示该对话框
    	dialog.show();
    }    

    // 去除广告
    protected void dremove(){
    	// The message below is built from goldname, which holds the currency name from the last
    	// callback or 积分 before any callback.
    	AppConnect.getInstance(MainA.this).getPoints(MainA.this);
    	// 1、使用Builder类来
    	AlertDialog.Builder builder=new AlertDialog.Builder(this);
    	// 2、设置正文
    	builder.setMessage(
    			"每次游戏消耗10" + goldname + "，如果您的" + goldname + "超过300，将永久去除广告，"+
		  						"而且不再需要任何"+ goldname + "！"
    			);
    	builder.setTitle("如何去除");
    	builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
    		}
    	});
    	// Opens the AppConnect offer wall, where points can be earned.
    	builder.setNegativeButton("免费" + goldname, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		       AppConnect.getInstance(MainA.this).showOffers(MainA.this);
				}
    	});
    	// 3、使用builder创建一个提示框Dialog
    	AlertDialog dialog=builder.create();
    	// 4、显示该对话框
    	dialog.show();
    }

    // 如何获取免费金币 
	protected void cgold(){
		AppConnect.getInstance(MainA.this).getPoints(MainA.this);
    	// 1、使用Builder类来
    	AlertDialog.Builder builder=new AlertDialog.Builder(this);
    	// 2、设置正文
    	builder.setMessage(
    			displayText 
    			);
    	builder.setTitle(goldname);
    	builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
    		}
    	});
    	builder.setNegativeButton("免费" + goldname, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		       AppConnect.getInstance(MainA.this).showOffers(MainA.this);
				}
    	});
    	// 3、使用builder创建一个提示框Dialog
    	AlertDialog dialog=builder.create();
    	// 4、显示该对话框
    	dialog.show();
    }

}
