/*
 * Keeps one shared manager that switches the engine's active scene among splash, intro, game, fail
 * and success scenes. init must store the activity before any set method runs, because each set
 * method calls the activity's engine. Each set method builds a new scene, records it as current
 * and shows it. getCurrScene returns that record so a scene can tear itself down before a switch.
 */
package com.ti.generaladaptiveapps;

import org.andengine.entity.scene.Scene;

public class SceneManager {

	public static BaseActivity activity;
	private static SceneManager sm;
	private Scene mScene;

	private static SplashScene splashScene;
	private static IntroScene introScene;
	private static GameScene gameScene;
	private static FailScene failScene;
	private static SuccessScene successScene;

	private SceneManager() {
	}

	/*********************************************** getManager **********************************************/

	public static void init(BaseActivity pGame) {
		activity = pGame;
	}

	public static SceneManager getManager() {
		if (activity == null) {
			try {
				throw new IllegalStateException(
						"You must first initialize scenemanager class");
			} catch (Exception e) {
			}
		}
		// Created lazily on the first request and reused by every later call.
		if (sm == null) {
			sm = new SceneManager();
		}
		return sm;
	}

	/*********************************************** setScene **********************************************/

	public void setSplashScene() {
		// The previous scene is neither detached nor disposed here; SplashScene.goToIntro does
		// that to the current scene before it calls setIntroScene.
		splashScene = new SplashScene();
		mScene = splashScene;
		activity.getEngine().setScene(mScene);
	}

	public void setIntroScene() {
		introScene = new IntroScene();
		mScene = introScene;
		activity.getEngine().setScene(mScene);
	}

	public void setGameScene() {
		gameScene = new GameScene();
		mScene = gameScene;
		activity.getEngine().setScene(mScene);
	}

	public void setFailScene() {
		failScene = new FailScene();
		mScene = failScene;
		activity.getEngine().setScene(mScene);
	}

	public void setSuccessScene() {
		successScene = new SuccessScene();
		mScene = successScene;
		activity.getEngine().setScene(mScene);
	}

	/*********************************************** getScene **********************************************/

	public Scene getCurrScene() {
		return mScene;
	}

}
