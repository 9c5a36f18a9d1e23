/*
 * An actor that streams particles along a Bezier path from its position toward a target;
 * HyperEffectAction sets the curve, scale, angle, lifetime and regions. act emits particles while
 * time runs up to lifetime and ages them, and draw places them relative to the actor. After
 * emission ends and every particle has expired, the actor removes itself and returns to the pool.
 * Its reset hands the particles back to the shared pool.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.hyper;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.util.Bezier;

class Burst extends Actor implements Poolable {
    /**
     * Seconds the emitter takes to travel the whole curve; emission stops after it.
     */
    public float lifetime;
    public Bezier curve;
    public float time;
    public float angle;
    public float speedScale;
    public int spawnedCount;
    public TextureRegion bigRegion;
    public TextureRegion smallRegion;

    public Array<Particle> particles = new Array<Particle>(false, 128);

    @Override
    public final void reset () {
        HyperEffectLauncher.particlePool.freeAll(particles);
        particles.clear();

        bigRegion = null;
        smallRegion = null;

        time = 0;
        spawnedCount = 0;
    }

    @Override
    public final void act (float delta) {
        super.act(delta);

        // Removes at most one expired particle per call, leaving the loop right after that
        // removal.
        for (Particle particle : particles) {
            particle.age += delta;

            if (particle.age >= particle.duration) {
                particles.removeValue(particle, true);
                HyperEffectLauncher.particlePool.free(particle);
                break;
            }
        }

        // Time stops advancing on the first step past lifetime, which ends emission.
        if (time <= lifetime) {
            time += delta;
        }

        if (time <= lifetime) {
            // The rate is 350 particles per second of time, so at time 0.1 the target is 35; any
            // shortfall is made up in one batch at the current point.
            int desiredSpawnedCount = (int) (350 * time);

            if (spawnedCount < desiredSpawnedCount) {
                float t = time / lifetime;
                Vector2 position = curve.valueAt(t);

                position.x *= speedScale;
                position.y *= speedScale;

                // Converts degrees to radians so the rotation aims the scaled curve at the target.
                float angleRadians = angle * 0.017453292f;

                float cos = (float) Math.cos(angleRadians);
                float sin = (float) Math.sin(angleRadians);

                float x1 = position.x * cos - position.y * sin;
                float y1 = position.x * sin + position.y * cos;

                position.x = x1;
                position.y = y1;

                while(true) {
                    Particle particle = (Particle) HyperEffectLauncher.particlePool.obtain();
                    particle.positionX = position.x + MathUtils.random(-5f, 5f);
                    particle.positionY = position.y + MathUtils.random(-5f, 5f);
                    // random(2) picks among 0, 1 and 2, so one particle in three is big.
                    particle.kind = MathUtils.random(2) == 0 ? 0 : 1;
                    // A negative age delays the particle by up to 0.05 seconds, and draw skips it
                    // until then.
                    particle.age = -MathUtils.random(0.05f);
                    particle.duration = 0.2f + MathUtils.random(0.3f);

                    // random(100) ranges over 0 to 100, so about 2 particles in 101 are scattered
                    // wider, live longer and are forced big.
                    if (MathUtils.random(100) < 2) {
                        particle.positionX += MathUtils.random(-20f, 20f);
                        particle.positionY += MathUtils.random(-20f, 20f);
                        particle.duration += MathUtils.random(0.3f, 0.5f);
                        particle.kind = 0;
                    }

                    particles.add(particle);

                    spawnedCount += 1;

                    if (spawnedCount >= desiredSpawnedCount) {
                        break;
                    }
                }
            }
        }
        else if (particles.size <= 0){
            remove();
            Pools.free(this);
        }
    }

    @Override
    public final void draw (Batch batch, float parentAlpha) {
        float centerX = x;
        float centerY = y;

        for (Particle particle : particles) {
            if (particle.age < 0) {
                continue;
            }

            if (particle.kind == 0) {
                batch.draw(bigRegion, particle.positionX + centerX - 18, particle.positionY + centerY - 18, 36, 36);
            }
            else {
                batch.draw(smallRegion, particle.positionX + centerX - 2, particle.positionY + centerY - 2, 4, 4);
            }
        }
    }
}
