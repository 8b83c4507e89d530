/*
 * Four-page tutorial in a NonSwipeableViewPager whose two buttons change label and visibility per
 * page. The listeners move between pages through showStep, which sets the buttons and then the
 * pager item. onResume reapplies the same labels for the current page without moving it. Back sets
 * MainActivity.finishRequested and closes the screen.
 */
package com.tormevo.maxremote;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

public class Tutorial  extends FragmentActivity{
	/**
	 * Static, so it holds the pager from the most recent onCreate.
	 */
	static NonSwipeableViewPager pager;
	Button btTutorial1, btTutorial2;

	/**
	 * Pages 0 to 3 are handled; any other value leaves both buttons as they were but still moves
	 * the pager.
	 */
	public void showStep(int page){

		if (page==0){//primeira tela

			//mostra botão 1
			btTutorial1.setText(getString(R.string.discordo)); 
			// Every page other than 1 sets visibility again, because page 1 hides this button and
			// the user can come back from it.
			btTutorial1.setVisibility(View.VISIBLE);
			//mostra botão 2
			btTutorial2.setText(getString(R.string.concordo));

		}else if (page==1){//segunda tela

			//mostra botão 2
			btTutorial2.setText(getString(R.string.instalei_servidor));
			//oculta botão 1
			btTutorial1.setVisibility(View.GONE);

		}else if (page==2){//terceira tela

			//mostra botão 1
			btTutorial1.setText(getString(R.string.anterior)); 
			btTutorial1.setVisibility(View.VISIBLE);
			//mostra botão 2
			btTutorial2.setText(getString(R.string.proximo));

		}else if (page==3){//quarta tela

			//mostra botão 1
			btTutorial1.setText(getString(R.string.anterior)); 
			btTutorial1.setVisibility(View.VISIBLE);
			//mostra botão 2
			btTutorial2.setText(getString(R.string.finalizar));

		}
		pager.setCurrentItem(page);
	}

	@Override
	public void onBackPressed(){
		// Sets MainActivity's static flag before finishing; back never steps to the previous page.
		MainActivity.finishRequested=true;
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_main);
		SectionsPagerAdapter adapter = new SectionsPagerAdapter(
				getSupportFragmentManager());
		pager = (NonSwipeableViewPager) findViewById(R.id.myViewPager);
		pager.setAdapter(adapter);
		btTutorial1 = (Button) findViewById(R.id.btTutorial1);
		btTutorial2 = (Button) findViewById(R.id.btTutorial2);

		btTutorial1.setOnClickListener(new TutorialBackListener(this));
		btTutorial2.setOnClickListener(new TutorialNextListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();	

		// Restores labels after a pause by reading the pager's current page instead of calling
		// showStep, so the pager does not move.
		int atual= pager.getCurrentItem();
		if (atual==0){//primeira tela

			//mostra botão 1
			btTutorial1.setText(getString(R.string.discordo)); 
			btTutorial1.setVisibility(View.VISIBLE);
			//mostra botão 2
			btTutorial2.setText(getString(R.string.concordo));

		}else if (atual==1){//segunda tela

			//mostra botão 2
			btTutorial2.setText(getString(R.string.instalei_servidor));
			//oculta botão 1
			btTutorial1.setVisibility(View.GONE);

		}else if (atual==2){//terceira tela

			//mostra botão 1
			btTutorial1.setText(getString(R.string.anterior)); 
			btTutorial1.setVisibility(View.VISIBLE);
			//mostra botão 2
			btTutorial2.setText(getString(R.string.proximo));

		}else if (atual==3){//quarta tela

			//mostra botão 1
			btTutorial1.setText(getString(R.string.anterior)); 
			btTutorial1.setVisibility(View.VISIBLE);
			//mostra botão 2
			btTutorial2.setText(getString(R.string.finalizar));

		}


	}

}
