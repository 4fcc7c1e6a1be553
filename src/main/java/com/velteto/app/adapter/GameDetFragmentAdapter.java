/*
 * Supplies four pages to a state pager: introduction, gift, kaifu and comment fragments at
 * positions 0 to 3. Each fragment is made on first request, given a Bundle with the game id under
 * "key", and cached in a field. Later requests for the same position return the cached instance
 * without new arguments.
 */
package com.velteto.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velteto.app.fragment.home.GameDetCommentFragment;
import com.velteto.app.fragment.home.GameDetGiftFragment;
import com.velteto.app.fragment.home.GameDetIntroductionFragment;
import com.velteto.app.fragment.home.GameDetKaifuFragment;

public class GameDetFragmentAdapter extends FragmentStatePagerAdapter {

	/**
	 * Final id put into every page's arguments, so all four pages of one adapter share it.
	 */
	private final String gameId;
	private GameDetIntroductionFragment introductionFragment;
	private 	GameDetGiftFragment gameDetGiftFragment;
	private GameDetKaifuFragment gameDetKaifuFragment;
	private GameDetCommentFragment gameDetCommentFragment;

	public GameDetFragmentAdapter(FragmentManager fm,String gameId) {
		super(fm);
		this.gameId = gameId;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment  fragment =null;
		// A new Bundle is made on each call but only attached when a fragment is first created.
		Bundle bundle = new Bundle();

		// Any position other than 0 to 3 leaves fragment null.
		if (position==0){
			if (introductionFragment==null){
				introductionFragment = new GameDetIntroductionFragment();
				bundle.putString("key",gameId);
				introductionFragment.setArguments(bundle);
				fragment = introductionFragment;
			}else {
				fragment = introductionFragment;
			}
		}else if (position==1){
			if (gameDetGiftFragment==null){
				gameDetGiftFragment = new GameDetGiftFragment();
				bundle.putString("key",gameId);
				gameDetGiftFragment.setArguments(bundle);
				fragment = gameDetGiftFragment;
			}else{
				fragment = gameDetGiftFragment;
			}
		}else if (position==2){
			if (gameDetKaifuFragment==null){
				gameDetKaifuFragment = new GameDetKaifuFragment();
				bundle.putString("key",gameId);
				gameDetKaifuFragment.setArguments(bundle);
				fragment = gameDetKaifuFragment;
			}else{
				fragment = gameDetKaifuFragment;
			}
		}else if (position==3){
			if (gameDetCommentFragment==null){
				gameDetCommentFragment = new GameDetCommentFragment();
				bundle.putString("key",gameId);
				gameDetCommentFragment.setArguments(bundle);
				fragment = gameDetCommentFragment;
			}else{
				fragment = gameDetCommentFragment;
			}
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// Must match the four branches of getItem.
		return 4;


	}


}
